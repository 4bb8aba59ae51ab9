/*
 * Shows a two-page emoticon screen where a row of radio-button tabs and a ViewPager stay in step.
 * onCreate finds the views and darkens and underlines the recommended tab to match page 0. It then
 * fills the pager in onData and hooks page changes in onListeren. A swipe reaches onPageSelected,
 * which recolours, checks and underlines the tab for the new page, while a tap reaches onClick,
 * which jumps the pager and moves the underline. Both paths move one shared drawable between the
 * two buttons as the underline.
 */
package com.ralvero.taohua.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvero.taohua.HomeFragemntAdapter;
import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EmoticonActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup mEmotionPageRg;
    private ViewPager mEmotionPageVp;
    private RadioButton mSelectedPackageRb;
    private RadioButton mRecommendedExpressionRb;
    /**
     * The shared underline. At any time one tab holds it as its bottom drawable and the other tab
     * gets null.
     */
    private Drawable drawable;

    /**
     * Pages in pager order: index 0 is the recommended-expression fragment and index 1 the
     * selected-package fragment. onPageSelected and onClick hard-code these same two indices.
     */
    private List<Fragment> fragemntList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon);

        mEmotionPageRg = findViewById( R.id.emotion_page_rg );
        mEmotionPageVp = findViewById( R.id.emotion_page_vp );
        mSelectedPackageRb = findViewById( R.id.emotion_page_selected_package_rb );
        mRecommendedExpressionRb = findViewById( R.id.emotion_page_recommended_expression_rb );

        mSelectedPackageRb.setOnClickListener( this );
        mRecommendedExpressionRb.setOnClickListener( this );
        mRecommendedExpressionRb.setTextColor(Color.parseColor("#333333"));

        // setCompoundDrawables draws a drawable at its own bounds, so the next line's setBounds is
        // needed or the underline would have no size. Here it is 100 by 10 pixels and is passed as
        // the bottom drawable.
        drawable = getDrawable(R.drawable.collection_selected_bg);
        drawable.setBounds(0,0,100,10);
        mRecommendedExpressionRb.setCompoundDrawables(null,null,null,drawable);
        onData();
        onListeren();
    }

    private void onData() {

        fragemntList.add(new RecommendedExpressionFragment());
        fragemntList.add(new SelectedPackageFragment());

        HomeFragemntAdapter adapter = new HomeFragemntAdapter(getSupportFragmentManager(),fragemntList);
        mEmotionPageVp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive as the user moves between
        // them.
        mEmotionPageVp.setOffscreenPageLimit(2);
    }

    private void onListeren() {
        mEmotionPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are greyed first and then only the selected page's tab is darkened,
                // checked and underlined, so a swipe marks the tabs as a tap does.
                mSelectedPackageRb.setTextColor(Color.parseColor("#999999"));
                mRecommendedExpressionRb.setTextColor(Color.parseColor("#999999"));
                // Only positions 0 and 1 exist, matching the order fragemntList was filled in
                // onData.
                switch (position) {
                    case 0:
                        mRecommendedExpressionRb.setTextColor(Color.parseColor("#333333"));
                        mEmotionPageRg.check(R.id.emotion_page_recommended_expression_rb);
                        mRecommendedExpressionRb.setCompoundDrawables(null,null,null,drawable);
                        mSelectedPackageRb.setCompoundDrawables(null,null,null,null);
                        break;
                    case 1:
                        mSelectedPackageRb.setTextColor(Color.parseColor("#333333"));
                        mEmotionPageRg.check(R.id.emotion_page_selected_package_rb);
                        mSelectedPackageRb.setCompoundDrawables(null,null,null,drawable);
                        mRecommendedExpressionRb.setCompoundDrawables(null,null,null,null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_page_selected_package_rb:
                // Jumps without animation. When the page actually changes, onPageSelected then
                // sets the colours and the checked button. The drawable swap here also covers a
                // tap on the tab that is already shown.
                mEmotionPageVp.setCurrentItem(1,false);
                mSelectedPackageRb.setCompoundDrawables(null,null,null,drawable);
                mRecommendedExpressionRb.setCompoundDrawables(null,null,null,null);
                break;
            case R.id.emotion_page_recommended_expression_rb:
                mEmotionPageVp.setCurrentItem(0,false);
                mRecommendedExpressionRb.setCompoundDrawables(null,null,null,drawable);
                mSelectedPackageRb.setCompoundDrawables(null,null,null,null);

                break;
        }
    }
}
