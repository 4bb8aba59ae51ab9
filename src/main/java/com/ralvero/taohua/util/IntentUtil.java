/*
 * Offers Activity navigation through one shared instance from getIntentUtil. The two inTent
 * methods open the requested Activity only when the stored boolean logonWeChar is true; otherwise
 * they open LoginActivity with the target's class name under className, plus any bundle. The other
 * methods wrap setResult followed by finish, and startActivityForResult with optional extras.
 */
package com.ralvero.taohua.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvero.taohua.LoginActivity;

public class IntentUtil {
    private static IntentUtil mIntentUtil = null;
    //私有化
    private IntentUtil() {
        //空的构造方法
    }
    /**
     * The instance is made on the first call, and the same one is returned after that.
     */
    public static IntentUtil getIntentUtil() {
        if(mIntentUtil == null){
            synchronized(IntentUtil.class){
                mIntentUtil = new IntentUtil();
            }
        }
        return mIntentUtil;
    }

    /**
     * 通过Intent访问Activity且不传递参数
     */
    public void inTentNoParameter(Context context, Class<?> clazz){
        // An unset flag reads as false, so until it is stored as true every call goes to
        // LoginActivity.
        if (SpUtil.getSpUtil().getBoolean("logonWeChar",false)) {
            Intent intent = new Intent(context,clazz);
            context.startActivity(intent);
        } else {
            Intent i = new Intent(context, LoginActivity.class);
            i.putExtra("className",clazz.getName());
            context.startActivity(i);
        }
    }

    /**
     * 通过Intent访问Activity且传递参数
     */
    public void inTentParameter(Context context, Class<?> clazz, Bundle bundle){
        if (SpUtil.getSpUtil().getBoolean("logonWeChar",false)) {
            Intent intent = new Intent(context,clazz);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            Intent i = new Intent(context, LoginActivity.class);
            i.putExtra("className",clazz.getName());
            i.putExtras(bundle);
            context.startActivity(i);
        }
    }

    /**
     * 通过Intent传递参数
     */
    public void setResult(Activity activity, Bundle bundle, int result){
        // The result Intent carries only the bundle's extras; finishing right away hands it and
        // the result code back to the Activity that started this one.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(result,intent);
        activity.finish();
    }

    /**
     * 通过startActivityForResult无传递参数
     */
    public void startActivityForResultNoParameter(Activity activity, Class<?> clazz, int requestCode){
        //调用startActivityForResult方法跳转页面
        startActivityForResultParameter(activity,clazz,requestCode,null);
    }

    /**
     * 通过startActivityForResult传递参数
     */
    public void startActivityForResultParameter(Activity activity, Class<?> clazz, int requestCode, Bundle b){
        //调用startActivityForResult方法跳转页面
        Intent intent = new Intent();
        intent.setClass(activity , clazz);
        // This check lets startActivityForResultNoParameter pass null and send no extras.
        if (b != null) {
            intent.putExtras(b);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
