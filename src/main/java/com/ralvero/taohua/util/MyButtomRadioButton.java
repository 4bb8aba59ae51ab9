/*
 * Radio button whose top compound drawable comes from the rbDrawableTop attribute and is drawn at
 * a fixed 60x20 pixels. All constructors lead to the three-argument one, which reads the
 * attribute. The overridden setter forces the same size on any later call too.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ralvero.taohua.R;

public class MyButtomRadioButton extends AppCompatRadioButton {

    public MyButtomRadioButton(Context context) {
        this(context, null);
    }

    public MyButtomRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //drawableTop 的显示大小
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (top != null) {
            top.setBounds(0, 0, 60, 20);//你可以设定你想设置的大小
        }
        // setCompoundDrawables keeps the bounds just set, while the intrinsic-bounds variant above
        // would use the drawable's own size.
        setCompoundDrawables(left, top, right, bottom);
    }

    public MyButtomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the MyRadioButton styleable, shared with MyRadioButton, with no default style.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton,
            0, 0);
        // Null when the attribute is absent, and then no drawable is shown. This drawable goes to
        // the top slot at 60x20.
        Drawable top = array.getDrawable(R.styleable.MyRadioButton_rbDrawableTop);
        array.recycle();

        setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

    }


}
