/*
 * Shows short, long or centered toasts through one shared instance using a stored context. init
 * must run before any toast, since every method passes sContext to Toast.makeText. The overloads
 * differ only in the value shown, which is turned into text by string concatenation.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Set only by init and null until then, and shared by every caller of the singleton.
     */
    private static Context sContext;
    private static ToastUtil mToastUtil;

    private ToastUtil() {
    }

    public static ToastUtil getToastUtil() {
        if (mToastUtil == null) {
            synchronized (IntentUtil.class) {
                mToastUtil = new ToastUtil();
            }
        }
        return mToastUtil;
    }
    
    public void init(Context context) {
        sContext = context;

    }

    public void ShortToast(String data) {
        // Appending "" turns a null string into the text "null" rather than passing null to
        // makeText.
        Toast.makeText(sContext, data + "", Toast.LENGTH_SHORT).show();
    }

    public void LongToast(String data) {
        Toast.makeText(sContext, data + "", Toast.LENGTH_LONG).show();
    }

    /**
     * The int becomes its decimal text, so 5 shows "5"; concatenation means it is never treated as
     * a string resource id.
     */
    public void LongToast(int data) {
        Toast.makeText(sContext, data + "", Toast.LENGTH_LONG).show();
    }

    /**
     * The double is formatted by Java's default conversion, so 1 shows "1.0" and 0.5 shows "0.5".
     */
    public void LongToast(double data) {
        Toast.makeText(sContext, data + "", Toast.LENGTH_LONG).show();
    }

    public void LongToast(boolean data) {
        Toast.makeText(sContext, data + "", Toast.LENGTH_LONG).show();
    }

    public void centerToast(String data) {
        Toast toast = Toast.makeText(sContext, data + "", Toast.LENGTH_LONG);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead of
        // its default place.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void centerToast(int data) {
        Toast toast = Toast.makeText(sContext, data + "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void centerToast(double data) {
        Toast toast = Toast.makeText(sContext, data + "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void centerToast(boolean data) {
        Toast toast = Toast.makeText(sContext, data + "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
