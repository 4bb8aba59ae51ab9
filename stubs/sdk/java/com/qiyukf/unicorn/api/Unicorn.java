// Stand-in for the Qiyu customer-service SDK in this build: keeps the init options and the user info,
// reports success for the user info, and records each request to open the service chat.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {
    public static volatile String appKey;
    public static volatile YSFOptions options;
    public static volatile UnicornImageLoader imageLoader;
    public static volatile YSFUserInfo userInfo;
    public static volatile String openedTitle;
    public static volatile ConsultSource openedSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
    }
}
