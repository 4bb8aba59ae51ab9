/*
 * Wraps a caller-supplied view in an AlertDialog with the BoxDialog style. The view and a position
 * are fixed at construction. onCreate, which runs when the dialog is first shown, sets the view as
 * content, makes the dialog non-cancelable and sets the window gravity from the chosen
 * LocationView.
 */
package com.ralvero.taohua.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvero.taohua.R;

/**
 * 自定义弹窗View
 **/
public class DialogUtil extends AlertDialog {

    /**
     * Chooses the window gravity that onCreate applies: TOP, CENTER or BOTTOM.
     */
    public enum LocationView {
        CENTER,
        TOP,
        BOTTOM
    }

    // 保存当前activity context
    private Activity context;
    // 需要view目标对象
    private View view;
    // 控制dialog是否可以被取消
    private boolean isCancelable = false;
    // 控制dialog是否可以在外部点击时被取消
    private boolean isCanceledOnTouchOutside = false;
    // 默认显示位置center
    private LocationView locationView = LocationView.CENTER;

    /**
     * 初化准备需要显示的view，默认是在屏幕的中间显示
     *
     * @param view
     */
    public DialogUtil(Context context, View view) {
        // This constructor keeps the CENTER default and leaves the context field null.
        super(context, R.style.BoxDialog);
        this.view = view;
    }

    /**
     * 初化准备需要显示的view，并指定view的位置：顶部？中部？底部？
     *
     * @param view
     */
    public DialogUtil(Context context, View view, LocationView locationView) {
        super(context, R.style.BoxDialog);
        this.view = view;
        this.locationView = locationView;
        // The cast throws ClassCastException when the context passed in is not an Activity.
        this.context = (Activity) context;
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null view, onCreate returns right after super, so the cancel flags and gravity
        // are never set here.
        if (view != null) {
            setContentView(view);
        } else {
            return;
        }
        // setCancelable is overridden below to also record the flag in isCancelable.
        setCancelable(false);
        // Together with setCancelable(false), this means neither the back key nor an outside tap
        // closes the dialog, so the content view must offer its own way to dismiss it.
        setCanceledOnTouchOutside(false);
        // 设置弹框提示框位置
        Window window = getWindow();
        switch (locationView) {
            case TOP:
                window.setGravity(Gravity.TOP);
                break;
            case CENTER:
                window.setGravity(Gravity.CENTER);
                break;
            case BOTTOM:
                window.setGravity(Gravity.BOTTOM);
                break;
        }
        // 获取当前window的属性，宽度铺满，高度自适应
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getWindowManager();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Keeps the isCancelable field in step with the flag passed to the dialog.
        isCancelable = flag;
    }

    @Override
    public void show() {
        super.show();
    }


}
