/*
 * Turns off swiping on a pager: onInterceptTouchEvent returning false leaves every touch to the
 * child pages, and onTouchEvent returning false reports touches that reach the pager itself as
 * unhandled, so its parent may take them.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class NoScrollViewPage extends ViewPager {

    public NoScrollViewPage(Context context) {
        super(context);
    }

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
