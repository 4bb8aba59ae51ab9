/*
 * Shows one 实战 item whose HTML body, id, title and collection flag arrive as intent extras,
 * rendering the body in a WebView and setting the title bar text. On creation it asks
 * IsCollectionPersenter whether the item is already collected, and sets the star icon and the
 * isCollection flag from the reply. When the stored vipGrade is 0 the member prompt is shown and
 * false is passed to the scroll view's two setters; otherwise the prompt is hidden and true is
 * passed. A star tap sends a collect request and flips the icon locally, while the other two
 * buttons open the list of more items or the payment screen.
 */
package com.ralvero.taohua.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.bean.IsCollectionBean;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CollectionActualCombatPersenter;
import com.ralvero.taohua.persenter.IsCollectionPersenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.MyScrollView;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;
import com.ralvero.taohua.util.TitleView;
import com.ralvero.taohua.util.WVUtil;

/**
 * 实战
 */
public class ActualCombatActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mCollectionImg;
    private TextView mActualCombatMore;
    private WebView recommendedContentWebView;
    private LinearLayout memberStateLin;
    /**
     * True means the item is shown as not collected, so the next star tap fills the icon. It
     * starts true until the server reply arrives and is inverted on each tap and by each query
     * result.
     */
    private boolean isCollection = true;
    private int recommendedId;
    private boolean isCollectionstyle;

    private TitleView titleView;
    private TextView openMemberTv;
    private MyScrollView mActualContentScrollview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actual_combat);

        //收藏
        mCollectionImg = findViewById(R.id.actual_combat_collection_img);
        //更多按钮
        mActualCombatMore = findViewById(R.id.more_actual_combat_tv);
        recommendedContentWebView = findViewById(R.id.recommended_content_webview);
        titleView = findViewById(R.id.titel_actual);
        openMemberTv = findViewById(R.id.open_member_tv_accost_combat);
        mActualContentScrollview = findViewById(R.id.actual_content_scrollview);
        memberStateLin = findViewById(R.id.memeber_state_lin_course);

        // this::onClick routes all three views to the activity's own onClick, where they are told
        // apart by view id.
        mCollectionImg.setOnClickListener(this::onClick);
        openMemberTv.setOnClickListener(this::onClick);
        mActualCombatMore.setOnClickListener(this::onClick);
        initData();
    }

    private void initData() {
        // getExtras() is used without a null check, so the activity must be started with a bundle
        // carrying recommendedContent, recommendedId, isCollection and recommendIdName.
        Bundle bundle = getIntent().getExtras();
        String recommendedContent = bundle.getString("recommendedContent");
        recommendedId = bundle.getInt("recommendedId");
        isCollectionstyle = bundle.getBoolean("isCollection");
        String recommendIdName = bundle.getString("recommendIdName");
        // vipGrade falls back to 0 when nothing is stored, so a user with no saved grade takes the
        // non-member branch below.
        int vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);

        titleView.getmTipsTitleText().setText(recommendIdName);

        WVUtil.getWVUtil().showWebView(recommendedContentWebView, recommendedContent);

        // The query is asynchronous; until it answers, the icon keeps its layout default and
        // isCollection stays true.
        isCollectionSzal(recommendedId);
        // Only the exact value 0 counts as non-member; any other stored grade, including a
        // negative one, takes the member branch.
        if (vipGrade == 0) {
            memberStateLin.setVisibility(View.VISIBLE);
            mActualContentScrollview.setScrollData(false);
            mActualContentScrollview.setViewStateShow(false);
        } else {
            memberStateLin.setVisibility(View.GONE);
            mActualContentScrollview.setScrollData(true);
            mActualContentScrollview.setViewStateShow(true);
        }
    }

    //收藏数据
    public void collectionData(int id) {
        // Fires the collect request for the given id. All three callbacks are empty, so success,
        // empty and failure leave the icon exactly as onClick already set it.
        new CollectionActualCombatPersenter(new IBaseView<CollectionBean>() {
            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataSuccess(CollectionBean data) {

            }

            @Override
            public void onDataFailter(String error) {

            }
        }).collectionAcutalCombat(id);

    }

    //查询是否收藏
    public void isCollectionSzal(int actualCombatId) {
        new IsCollectionPersenter(new IBaseView<IsCollectionBean>() {
            @Override
            public void onDataEmpty() {
                Log.e("zwl", "onDataFailter: ");
            }

            @Override
            public void onDataSuccess(IsCollectionBean data) {
                // A collected item gets the filled icon and isCollection false, so the next tap
                // goes to the clearing branch of onClick.
                if (data.getData().getCollection()) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    isCollection = false;
                } else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
            }

            @Override
            public void onDataFailter(String error) {
                Log.e("zwl", "onDataFailter: " + error);
            }
        }).isCollectionSzal(actualCombatId);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actual_combat_collection_img:
                // The same request is sent before the local flip in both directions. Example:
                // after the query reports collected (isCollection false), a tap sends the request
                // and switches back to the empty icon without showing the success dialog.
                collectionData(recommendedId);
                if (isCollection) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    // The success dialog appears only when the icon is being filled, not when it
                    // is cleared.
                    SuccessDialogUtil.initDialog(this);
                    isCollection = false;
                } else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
                break;
            case R.id.more_actual_combat_tv:
                IntentUtil.getIntentUtil().inTentNoParameter(ActualCombatActivity.this, MoreActualCombatActivity.class);
                // Runs right after the list screen is started; which activity it finishes is
                // decided inside AppManager.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.open_member_tv_accost_combat:
                // No finish call follows here, unlike the more button.
                IntentUtil.getIntentUtil().inTentNoParameter(ActualCombatActivity.this, MemberPaymentActivity.class);

                break;
        }
    }
}
