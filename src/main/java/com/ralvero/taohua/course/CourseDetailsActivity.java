/*
 * Shows one course's content in a WebView, with the membership prompt and scrolling set by the
 * stored VIP grade, plus a button to collect the course. initData reads the content and id from
 * the intent extras, configures the member views, loads the content and then asks the server
 * whether the course is already collected; that answer sets the icon and notCollected. Each click
 * on the icon sends a collect request and flips the icon and flag at once, without waiting for the
 * request's result.
 */
package com.ralvero.taohua.course;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.bean.IsCollectionBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CollectionCoursePersenter;
import com.ralvero.taohua.persenter.IsCollectionPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.MyScrollView;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.TitleView;
import com.ralvero.taohua.util.WVUtil;

public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mOpenMemberTv;
    private WebView detailsContent;
    private LinearLayout memberStateLin;
    private ImageView mCollectionImg;
    /**
     * True while the course is shown as not collected, so the next click collects it.
     */
    private boolean notCollected=true;
    private int couresId;//课程id
    private TitleView titleView;
    private MyScrollView couresDetailsScrollview;
    /**
     * Depends on the views found in onCreate, and the extras must be present.
     */
    private void initData() {

        Bundle bundle=getIntent().getExtras();
        String couresContent=bundle.getString("couresContent");
        couresId=bundle.getInt("couresId");
        String courseName=bundle.getString("courseName");
        int vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);

        titleView.getmTipsTitleText().setText(courseName);


        // Grade 0 shows the member prompt and turns off both scrolling and the view state on the
        // custom scroll view; any other grade hides the prompt and turns both on.
        if (vipGrade ==0)
        {
            memberStateLin.setVisibility(View.VISIBLE);
            couresDetailsScrollview.setScrollData(false);
            couresDetailsScrollview.setViewStateShow(false);
        }else
        {
            memberStateLin.setVisibility(View.GONE);

            couresDetailsScrollview.setScrollData(true);
            couresDetailsScrollview.setViewStateShow(true);
        }

        WVUtil.getWVUtil().showWebView(detailsContent,couresContent);

        // Until this answer arrives, the flag stays true and the icon keeps whatever the layout
        // sets.
        isCollectionCoures(couresId);
    }

    /**
     * 收藏课程
     * @param couresId
     */
    public void collectionCourse(int couresId)
    {

        // All three callbacks are empty, so neither success nor failure of the request changes the
        // screen.
        new CollectionCoursePersenter(new IBaseView<CollectionBean>() {
            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataSuccess(CollectionBean collectionBean) {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).collectionCourse(couresId);
    }

    /**
     * 判断是否收藏
     * @param couresId
     */
    public void isCollectionCoures(int couresId)
    {
        new IsCollectionPersenter(new IBaseView<IsCollectionBean>() {
            @Override
            public void onDataSuccess(IsCollectionBean isCollectionBean) {

                // The server's answer overwrites the flag so the next click toggles from the
                // stored state.
                if (isCollectionBean.getData().getCollection())
                {
                    mCollectionImg.setImageResource(R.mipmap.collection_true_logo);
                    notCollected=false;
                }else
                {
                    mCollectionImg.setImageResource(R.mipmap.collection_false);
                    notCollected=true;
                }

            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).isCollectionJc(couresId);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.open_member_tv:
                IntentUtil.getIntentUtil().inTentNoParameter(this, MemberPaymentActivity.class);
                break;
            case R.id.coutse_collection_image:

                // The same request is sent for both collecting and un-collecting; the icon and
                // flag are toggled locally right after.
                collectionCourse(couresId);
                if (notCollected)
                {
                    mCollectionImg.setImageResource(R.mipmap.collection_true_logo);

                    notCollected=false;
                }else
                {
                    mCollectionImg.setImageResource(R.mipmap.collection_false);
                    notCollected=true;

                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);

        mOpenMemberTv=findViewById(R.id.open_member_tv);
        detailsContent=findViewById(R.id.coures_content_details_webview);
        mCollectionImg=findViewById(R.id.coutse_collection_image);
        memberStateLin=findViewById(R.id.memeber_state_lin_course);
        couresDetailsScrollview=findViewById(R.id.coures_details_scrollview);
        titleView=findViewById(R.id.title_tv);

        // Listeners are registered before initData, so clicks go through onClick from the start.
        mOpenMemberTv.setOnClickListener(this);
        mCollectionImg.setOnClickListener(this);

        initData();
    }
}
