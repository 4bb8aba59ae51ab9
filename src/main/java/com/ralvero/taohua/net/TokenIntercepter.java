/*
 * Adds device, user, channel and app identification headers to every outgoing request before
 * passing it down the OkHttp chain. The token and userId are read from SpUtil on each request, so
 * a new login takes effect on the next call without rebuilding the client.
 */
package com.ralvero.taohua.net;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.util.Installation;
import com.ralvero.taohua.util.SpUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TokenIntercepter implements Interceptor{
    private Request authorised;
    public String getChannel(Context context){
        // Walle reads the channel written into the installed APK. When it finds none, the channel
        // falls back to "dev".
        if (WalleChannelReader.getChannel(context)==null) return "dev";
        return WalleChannelReader.getChannel(context);
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = SpUtil.getSpUtil().getString("token", "");
        // With nothing stored, these defaults make the request send token "" and userId "0".
        int userId = SpUtil.getSpUtil().getInt("userId", 0);

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        builder.header("deviceId", Installation.id(BaseApplication.sContext));
        builder.header("deviceyType", Installation.getOsModel(BaseApplication.sContext));
        builder.header("phoneModel", Installation.getModel());
        // addHeader appends rather than replaces, so phoneOs, packageName and packageVersion are
        // duplicated if the original request already has them. The header() calls overwrite
        // existing values.
        builder.addHeader("phoneOs", "android");
        builder.header("phoneOsVersion", Installation.getSystemVersion());
        builder.header("userId", userId+"");
        builder.header("token", token);
        builder.header("channel", getChannel(BaseApplication.sContext));
        builder.addHeader("packageName", "com.ralvero.taohua");
        builder.addHeader("packageVersion", "1.0.2");
        return chain.proceed(builder.build());
    }
}
