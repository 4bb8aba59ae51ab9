/*
 * Radio button whose top compound drawable comes from the rbDrawableTop attribute and is drawn at
 * 60x60 pixels regardless of its own size. Every constructor ends in the three-argument one, and
 * the overridden setter applies the same size to later calls.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ralvero.taohua.R;

public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //drawableTop 的显示大小
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (top != null) {
            // 60 is in pixels, so the on-screen size changes with display density.
            top.setBounds(0, 0, 60, 60);//你可以设定你想设置的大小
        }
        // Applies the drawables again with setCompoundDrawables so the 60x60 bounds replace the
        // intrinsic ones set by the call above.
        setCompoundDrawables(left, top, right, bottom);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton,
            0, 0);
        // Null when the attribute is absent.
        Drawable top = array.getDrawable(R.styleable.MyRadioButton_rbDrawableTop);
        array.recycle();

        setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

    }


}
