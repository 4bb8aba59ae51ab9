/*
 * Sets an activity's status bar appearance through a lazily created shared instance. Both methods
 * paint the bar with the white colour resource and request a full-screen layout with dark
 * status-bar icons. They differ only in whether the translucent-status window flag is added or
 * cleared.
 */
package com.ralvero.taohua.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvero.taohua.R;

public class StatesBarUtil {

    private static StatesBarUtil mStatesBarUtil = null;

    public static StatesBarUtil getStatesBarUtil(){
        if(mStatesBarUtil == null){
            synchronized (StatesBarUtil.class){
                mStatesBarUtil = new StatesBarUtil();
            }
        }
        return mStatesBarUtil;
    }

    public void white_title(Activity context){
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // OR-ing adds the translucent-status bit without disturbing the other window flags already
        // set.
        layoutParams.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(layoutParams);
        context.getWindow().setStatusBarColor(context.getResources().getColor(R.color.white));
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR makes its
        // icons dark so they show against white.
        context.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    public void black_title(Activity context){
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // AND-ing with the complement clears only the translucent-status bit and keeps the rest.
        layoutParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(layoutParams);
        context.getWindow().setStatusBarColor(context.getResources().getColor(R.color.white));
        context.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
