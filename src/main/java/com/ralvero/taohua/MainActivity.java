/*
 * Hosts the main tab screen: a ViewPager of fragments driven by a row of radio buttons. onCreate
 * only wires the buttons and requests product info. The pages and the page-change listener are
 * built only after that request succeeds, and its audit flag decides whether the course page
 * exists. onStart refreshes the search count and the clipboard-dialog flag, and
 * onWindowFocusChanged uses both to decide whether to show the clipboard dialog. Tabs map to pages
 * by fixed indices 0 to 3, and these shift when the course page is left out.
 */
package com.ralvero.taohua;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.ProductInfoBean;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.ProductInfoPersenter;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.util.ClipboardHelper;
import com.ralvero.taohua.util.NoScrollViewPage;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.StatesBarUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private NoScrollViewPage mHomeVp;
    private RadioGroup mHomeRg;
    private RadioButton mHomeRadionButton;
    private RadioButton mCharScriptRadiomButton,mCourseRadionButton;
    private RadioButton mMineRadionButton;
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean isClipDialogShow = true ;

    /**
     * Public static, so other classes can read it; it stays null until the first product-info
     * response arrives.
     */
    public static Boolean audit;

    public void getProductInfo(){
        new ProductInfoPersenter(new IBaseView<ProductInfoBean>() {
            @Override
            public void onDataSuccess(ProductInfoBean productInfoBean) {
                audit = productInfoBean.getData().getAudit();
                Log.e("zwl","onDataSuccess: " + audit);
                // Pages are built first, then the listener that maps page indices back to tabs.
                // Both happen only on success, so after an empty or failed response the pager has
                // no adapter.
                onData(audit);
                onListener();
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String failter) {

            }
        }).getProductInfoData();
    }

    /**
     * Latest search count from the server, 0 until getSearches succeeds; it is passed to the
     * clipboard dialog.
     */
    private Integer count = 0 ;

    public void  getSearches(){
        new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataSuccess(RenwalsBean renwalsBean) {
                count = renwalsBean.getData().getCount();
                // Also stored under "searchNum", so the count remains available beyond this
                // activity.
                SpUtil.getSpUtil().put("searchNum",renwalsBean.getData().getCount());
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String failter) {

            }
        }).getSearch();
    }

    @Override
    public void onClick(View v) {
        // Taps jump to the page without a scroll animation. With audit on there are only three
        // pages, and ViewPager clamps index 3 to the last page, so the mine tab still lands on the
        // Mine page.
        switch (v.getId()) {
            case R.id.home_page_radiobutton:
                mHomeVp.setCurrentItem(0, false);
                break;
            case R.id.home_char_radiobutton:
                mHomeVp.setCurrentItem(1, false);
                break;
            case R.id.home_course_radiobutton:
                mHomeVp.setCurrentItem(2, false);
                // Only the course and mine tabs call white_title; selecting home or chat does not
                // call anything on StatesBarUtil.
                StatesBarUtil.getStatesBarUtil().white_title(this);
                break;
            case R.id.home_mine_radiobutton:
                mHomeVp.setCurrentItem(3, false);
                StatesBarUtil.getStatesBarUtil().white_title(this);
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mHomeVp = findViewById(R.id.home_vp);
        mHomeRg = findViewById(R.id.home_rg);
        mHomeRadionButton = findViewById(R.id.home_page_radiobutton);
        mCharScriptRadiomButton = findViewById(R.id.home_char_radiobutton);
        mCourseRadionButton = findViewById(R.id.home_course_radiobutton);
        mMineRadionButton = findViewById(R.id.home_mine_radiobutton);

        // Home starts checked to match the pager's initial page 0.
        mHomeRadionButton.setChecked(true);

        mHomeRadionButton.setOnClickListener(this);
        mCharScriptRadiomButton.setOnClickListener(this);
        mCourseRadionButton.setOnClickListener(this);
        mMineRadionButton.setOnClickListener(this);

        // No pages are created here; the pager stays empty until the product-info callback runs
        // onData.
        getProductInfo();
    }

    /**
     * Builds the pages in tab order: Home, Chat, Course only when not audited, then Mine. That
     * gives 4 pages with audit off and 3 with it on, and the course button is shown or hidden to
     * match.
     */
    public void onData(boolean isAudit) {
        fragmentList.add(new HomeFragment());
        fragmentList.add(new ChatScriptFragment());

        if (!isAudit){
            fragmentList.add(new CourseFragment());
            mCourseRadionButton.setVisibility(View.VISIBLE);
        }else {
            mCourseRadionButton.setVisibility(View.GONE);
        }
        fragmentList.add(new MineFragment());

        HomeFragemntAdapter adapter = new HomeFragemntAdapter(getSupportFragmentManager(),fragmentList);
        mHomeVp.setAdapter(adapter);

        // Keeps one page on each side of the current one alive.
        mHomeVp.setOffscreenPageLimit(1);
    }

    public void onListener(){
        // On each selection, every tab label is reset to grey, then the label matching the new
        // page is highlighted and its radio button checked.
        mHomeVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mHomeRadionButton.setTextColor(Color.parseColor("#333333"));
                mCharScriptRadiomButton.setTextColor(Color.parseColor("#333333"));
                mCourseRadionButton.setTextColor(Color.parseColor("#333333"));
                mMineRadionButton.setTextColor(Color.parseColor("#333333"));

                // With audit on there is no course page, so index 2 is Mine.
                switch (audit && i == 2 ? 3 : i){
                    case 0:
                        mHomeRadionButton.setTextColor(Color.parseColor("#FF2A58"));
                        mHomeRg.check(R.id.home_page_radiobutton);
                        break;
                    case 1:
                        mCharScriptRadiomButton.setTextColor(Color.parseColor("#FF2A58"));
                        mHomeRg.check(R.id.home_char_radiobutton);
                        break;
                    case 2:
                        mCourseRadionButton.setTextColor(Color.parseColor("#FF2A58"));
                        mHomeRg.check(R.id.home_course_radiobutton);
                        break;
                    case 3:
                        mMineRadionButton.setTextColor(Color.parseColor("#FF2A58"));
                        mHomeRg.check(R.id.home_mine_radiobutton);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on each start so that a false value stored after a dialog was shown is picked
        // up; it defaults to true.
        isClipDialogShow = SpUtil.getSpUtil().getBoolean("isClipDialogShow",true);
        // Refreshes count each time the activity becomes visible.
        getSearches();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstDialog defaults to true, so no clipboard dialog appears until it has been stored as
        // false.
        boolean firstDialog = SpUtil.getSpUtil().getBoolean("firstDialog",true);
        String clipContent = SpUtil.getSpUtil().getString("clipContent","");
        SpUtil.getSpUtil().getBoolean("isShowDialog",true);
        String str = ClipboardHelper.getInstance(this).getClipText();
        Log.e("zwl","onWindowFocusChanged: " + clipContent);
        if (hasFocus){
            // The dialog requires window focus, non-empty clipboard text, firstDialog false,
            // clipboard text different from the stored clipContent, and isClipDialogShow true.
            // Showing it writes false to the stored flag only, not to the field, and the field is
            // reloaded only in onStart. When the clipboard text equals clipContent, the stored
            // flag is reset to true.
            if (!TextUtils.isEmpty(str) && !firstDialog){
                if (!clipContent.equals(str)){
                    if (isClipDialogShow){
                        SuccessDialogUtil.clipDialog(this,count);
                        SpUtil.getSpUtil().put("isClipDialogShow",false);
                    }
                } else {
                    SpUtil.getSpUtil().put("isClipDialogShow",true);
                }
            }
        }
    }
}
