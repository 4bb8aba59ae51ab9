/*
 * Swaps a container between one content view and status layouts built on demand. The Builder
 * gathers the context, content view and three layout ids, and the constructor adds the content as
 * the first full-size child. Each show method goes through one helper that inflates its layout on
 * first use and then hides every other child. Inflated views are cached in fields, so repeated
 * calls reuse them and the container never holds more than four children.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an activity's content view and its empty, error and loading layouts, showing one at a
 * time. The content shows first; each other layout is inflated the first time it is shown.
 */
public class StatusView extends FrameLayout {
    /**
     * Layout ids default to 0 in the Builder, so each must be set before its show method is first
     * called, or there is no layout to inflate.
     */
    private final int emptyId;
    private final int erroryId;
    private final int loadingId;
    private final View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;

    private StatusView(Builder builder) {
        super(builder.context);
        emptyId = builder.emptyId;
        erroryId = builder.erroryId;
        loadingId = builder.loadingId;
        contentView = builder.contentView;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showEmpty() {
        emptyView = show(emptyView, emptyId);
    }

    public void showError() {
        errorView = show(errorView, erroryId);
    }

    public void showLoading() {
        loadingView = show(loadingView, loadingId);
    }

    public void showContent() {
        // The id is never read here because contentView, added in the constructor, is not null.
        show(contentView, 0);
    }

    private View show(View view, int layoutId) {
        if (view == null) {
            view = View.inflate(getContext(), layoutId, null);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Exactly one child ends VISIBLE, and GONE rather than INVISIBLE means the hidden layouts
        // take no space.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
        return view;
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int emptyId;
        private int erroryId;
        private int loadingId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder emptyId(int emptyId) {
            this.emptyId = emptyId;
            return this;
        }

        public Builder erroryId(int erroryId) {
            this.erroryId = erroryId;
            return this;
        }

        public Builder loadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }

        public StatusView build() {
            return new StatusView(this);
        }
    }
}
