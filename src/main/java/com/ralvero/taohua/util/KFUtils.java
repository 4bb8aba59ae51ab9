/*
 * Sets up and opens in-app customer service through the Unicorn SDK. init must run first, with an
 * Application, to register options built from the user name, icon and id stored in SpUtil, plus a
 * Glide-backed image loader. setKFUserInfo later reads the same stored values and sends them as a
 * JSON user-data string. Only after the SDK reports success does it open the service screen on the
 * given Activity. getAppVersion feeds the version name into that string, and GlideImageLoader
 * serves the SDK's image requests asynchronously.
 */
package com.ralvero.taohua.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.bean.UserBean;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONObject;

public class KFUtils {

    public static void init(Application application) {
        // The returned status is only logged; nothing here stops later calls when init reports
        // false.
        boolean status = Unicorn.init(application, "YOUR_QIYU_APP_KEY",
            options(), new GlideImageLoader(application));
        Log.i("KFUtils", "kf init " + status);
    }

    private static YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        // Missing values fall back to an empty string, and to 0 for the id, so options are still
        // built before any user data is stored.
        String userName = SpUtil.getSpUtil().getString("userName", "");
        String userIcon = SpUtil.getSpUtil().getString("userIcon", "");
        int userId = SpUtil.getSpUtil().getInt("userId", 0);

        UserBean userBean = new UserBean(userIcon, userId, userName);

        UICustomization uiCustomization = new UICustomization();
        // 头像用户个人资料展示
        uiCustomization.rightAvatar = userBean.getHeadUrl();

        uiCustomization.titleBarStyle = 0;
        uiCustomization.hideAudio = true;

        options.uiCustomization = uiCustomization;
        return options;
    }


    public static void setKFUserInfo(Activity mActivity) {
        String userName = SpUtil.getSpUtil().getString("userName", "");
        String userIcon = SpUtil.getSpUtil().getString("userIcon", "");
        int userId = SpUtil.getSpUtil().getInt("userId", 0);
        UserBean userBean = new UserBean(userIcon, userId, userName);


        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(userBean.getUserId());
        userInfo.authToken = "auth-token-from-user-server";
        // JSONObject.quote escapes and wraps the nickname and head URL, so quotes in them cannot
        // break the array; the version name sits between literal quotes without escaping. For
        // nickname Ann and id 42, the real_name value becomes the fixed prefix followed by Ann-42.
        userInfo.data = "[{\"key\":\"real_name\", \"value\":" + JSONObject.quote("桃花宝典-" + userBean.getNickName() + "-" + userBean.getUserId()) + "},"
            + "{\"key\":\"mobile_phone\", \"hidden\":true},"
            + "{\"key\":\"email\", \"value\":\"\"},"
            + "{\"key\":\"app_version\",\"label\":\"App版本\", \"value\":\"" + getAppVersion() + "\"}," +
            "{\"key\":\"avatar\", \"value\":" + JSONObject.quote(userBean.getHeadUrl()) + "}]";

        Log.i("KFUtils", "userInfo:" + userInfo.data);
        // The callback decides what happens next: the service screen opens only on success, while
        // failure codes and exceptions are just logged.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("KFUtils", "setUserInfo success");
                ConsultSource source = new ConsultSource("/home/profile/kf",
                    "专属人工客服", "");
                Unicorn.openServiceActivity(mActivity, "专属人工客服", source);
            }

            @Override
            public void onFailed(int i) {
                Log.i("KFUtils", "setUserInfo onFailed " + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.i("KFUtils", "setUserInfo onException");
            }
        });
    }

    /**
     * Returns an empty string when the package lookup throws, so app_version is then sent empty
     * rather than failing the call.
     */
    private static String getAppVersion() {
        String versionName = "";
        try {
            PackageManager pm = BaseApplication.sContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(BaseApplication.sContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Each load is bound to the application context, so it does not follow any Activity lifecycle.
     */
    public static class GlideImageLoader implements UnicornImageLoader {

        private Context context;

        public GlideImageLoader(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
            // Glide treats Integer.MIN_VALUE as its original-size marker, so a non-positive width
            // or height from the SDK loads the image at full size.
            if (width <= 0 || height <= 0) {
                width = Integer.MIN_VALUE;
                height = Integer.MIN_VALUE;
            }

            RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap()
                .load(uri);

            // Only a successful load reaches the listener; onLoadCleared has nothing to release.
            bitmapRequest.into(new CustomTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (listener != null) {
                        listener.onLoadComplete(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        }

        @Override
        public Bitmap loadImageSync(String uri, int width, int height) {
            return null;
        }
    }
}
