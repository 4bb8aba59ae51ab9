// Stand-in for NewbieGuide in this build: lays each guide page over the activity's content, dimmed except
// for its highlights, until a closing id (or anywhere, if the page allows) is clicked; counts the shows per label.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private final ViewGroup content;
    private final SharedPreferences preferences;
    private FrameLayout overlay;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
        this.content = builder.activity.findViewById(android.R.id.content);
        this.preferences = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        int shown = preferences.getInt(builder.label, 0);
        if (builder.pages.isEmpty() || (!builder.alwaysShow && shown > 0)) {
            return;
        }
        content.post(() -> {
            preferences.edit().putInt(builder.label, shown + 1).apply();
            showPage(0);
            if (builder.listener != null) {
                builder.listener.onShowed(this);
            }
        });
    }

    private void showPage(int index) {
        pageIndex = index;
        GuidePage page = builder.pages.get(index);
        overlay = new GuideLayout(builder.activity, page);
        LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), overlay, true);
        View.OnClickListener next = v -> next();
        for (int id : page.getClickToDismissIds()) {
            View view = overlay.findViewById(id);
            if (view != null) {
                view.setOnClickListener(next);
            }
        }
        overlay.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (pageIndex + 1 < builder.pages.size()) {
            content.removeView(overlay);
            showPage(pageIndex + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay == null || overlay.getParent() == null) {
            return;
        }
        content.removeView(overlay);
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private static final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xb2000000);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clear);
                        break;
                    default:
                        canvas.drawRect(rect, clear);
                }
            }
            canvas.restoreToCount(layer);
        }
    }
}
