// Stand-in for NewbieGuide in this build: a view the guide leaves uncovered, in a shape with padding.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    /** The padded bounds of the view, in the coordinates of target. */
    public RectF getRectF(View target) {
        int[] origin = new int[2];
        int[] at = new int[2];
        target.getLocationInWindow(origin);
        view.getLocationInWindow(at);
        float left = at[0] - origin[0];
        float top = at[1] - origin[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
