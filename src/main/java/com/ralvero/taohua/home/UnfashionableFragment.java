/*
 * Drives one page of a paged sequence hosted in a ViewPager: initData reads the page index from
 * the arguments, greys the back button on page 0 and wires the next button, while onClick handles
 * the back button. Both buttons look up the pager as rootView's parent and move it by one from the
 * stored index. initData uses the views found in initView, so initView has to run first.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.util.SuccessDialogUtil;

//在调情辅助
public class UnfashionableFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mLastUnfashionable;//上一页
    private ImageView nextImg;//下一页的按钮点击
    private LinearLayout mSearchContentLin;//搜索界面
    /**
     * Index of this page in the pager, read once from the "position" argument; 0 is the first
     * page, and on page 5 the next button opens the purchase dialog instead of moving.
     */
    private int position;
    /**
     * Looked up again from rootView's parent on every click rather than kept from setup.
     */
    private ViewPager vp;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_unfashionable;
    }

    @Override
    public void initView() {
        mSearchContentLin = rootView.findViewById(R.id.search_content_accost);
        nextImg = rootView.findViewById(R.id.next_unfashionable);
        mLastUnfashionable = rootView.findViewById(R.id.last_unfashionable);
        // The search bar in this shared layout is hidden on these pages.
        mSearchContentLin.setVisibility(View.GONE);
        mLastUnfashionable.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //获取传进来的页码
        Bundle argrments = getArguments();
        // Bundle.getInt yields 0 when the key is absent, so such a page behaves as the first one.
        position = argrments.getInt("position");
        if (position == 0) {
            mLastUnfashionable.setImageResource(R.mipmap.last_unfashionable_false);
        } else {
            mLastUnfashionable.setImageResource(R.mipmap.unfashionable_bg);
        }
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages 0 to 4 step forward one page. Page 5 is the last, so it opens the member
                // purchase dialog instead. Any higher value does nothing. The pager is the page's
                // parent.
                vp = (ViewPager) rootView.getParent();
                if (position < 5) {
                    vp.setCurrentItem(position + 1);
                } else if (position == 5) {
                    SuccessDialogUtil.MemberPurchase(getContext());
                }
            }
        });

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initVarisble() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.last_unfashionable:
                vp = (ViewPager) rootView.getParent();
                // Steps the pager back by one, for example position 3 moves to item 2; page 0 only
                // shows a toast, and a negative index does nothing.
                if (position > 0 && position != 0) {
                    vp.setCurrentItem(position - 1);
                } else if (position == 0) {
                    Toast.makeText(mActivity, "这已经是第一页了", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
