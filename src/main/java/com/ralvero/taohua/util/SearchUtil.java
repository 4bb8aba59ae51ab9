/*
 * Plain LinearLayout subclass; each constructor only passes its arguments to the matching
 * LinearLayout constructor and adds no behavior.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SearchUtil extends LinearLayout {
    public SearchUtil(Context context) {
        super(context);
    }

    public SearchUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
