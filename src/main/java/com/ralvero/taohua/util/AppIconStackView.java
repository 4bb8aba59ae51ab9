package com.ralvero.taohua.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row of round icons, each overlapping the one before it by a third of its size.
 */
public class AppIconStackView extends LinearLayout {

    public AppIconStackView(Context context) {
        super(context);
    }

    public AppIconStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppIconStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A string of digits is a drawable resource id; anything else is an image URL.
     */
    public void setUrls(List<String> urls) {
        removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : -size / 3;
            addView(imageView, params);
            String url = urls.get(i);
            if (TextUtils.isDigitsOnly(url) && !url.isEmpty()) {
                GlideUtils.loadRoundCircleImageInt(getContext(), Integer.parseInt(url), imageView);
            } else {
                GlideUtils.loadCircleImage(getContext(), url, imageView);
            }
        }
    }
}
