/*
 * Nested scroll view that switches the status bar title style by scroll position and can be told
 * to ignore touch. On each scroll change, while switching is on, it compares the offset with a
 * threshold and calls StatesBarUtil on the hosting Activity. setScrollData(false) makes touch
 * events pass through unhandled.
 */
package com.ralvero.taohua.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.ralvero.taohua.base.BaseApplication;

public class MyScrollView extends NestedScrollView {
    private Activity activity;
    private boolean isScrollData = true;//是否可触摸视图
    private boolean isViewStateShow = true;//是否切换顶部状态栏

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest whole value: 101 px at density 2
        // gives 50.5 + 0.5 = 51.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public MyScrollView(Context context) {
        super(context);
        // The context must be an Activity; any other context throws ClassCastException here.
        activity = (Activity) context;

    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    public boolean isScrollData() {
        return isScrollData;
    }

    public boolean isViewStateShow() {
        return isViewStateShow;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (isViewStateShow()) {
            // Converting to px and back gives about t again, so the check compares the scroll
            // offset with 520. At density 2, t = 600 gives y = 1200 and back 600, past 520, so the
            // black title is used.
            int y = dip2px(BaseApplication.sContext, t);


            if (px2dip(BaseApplication.sContext, y) > 520) {
                StatesBarUtil.getStatesBarUtil().black_title(activity);
            } else {
                StatesBarUtil.getStatesBarUtil().white_title(activity);
            }
        }


    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isScrollData()) {
            // Returning false leaves the event unconsumed, so the view does not scroll by touch.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollData(boolean scrollData) {
        isScrollData = scrollData;
    }

    public void setViewStateShow(boolean viewStateShow) {
        isViewStateShow = viewStateShow;
    }
}
