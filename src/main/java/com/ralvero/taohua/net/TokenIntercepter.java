package com.ralvero.taohua.net;

import android.content.Context;

import c.i.a.a.c_2;

import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.util.Installation;
import com.ralvero.taohua.util.SpUtil;

import g.b0;
import g.f0;
import g.t;
import g.v;

import java.io.IOException;

public class TokenIntercepter implements v{
    private b0 authorised;
    public String getChannel(Context context){
        if (c_2.a(context)==null) return "dev";
        return c_2.a(context);
    }
    @Override
    public f0 intercept(v.a_2 chain) throws IOException {
        String token = SpUtil.getSpUtil().getString("token", "");
        int userId = SpUtil.getSpUtil().getInt("userId", 0);

        b0 originalRequest = chain.request();
        b0.a_2 builder = new b0.a_2(originalRequest);
        builder.a("deviceId", Installation.id(BaseApplication.sContext));
        builder.a("deviceyType", Installation.getOsModel(BaseApplication.sContext));
        builder.a("phoneModel", Installation.getModel());
        t.a_2 systemHeaders = builder.c_4;
        systemHeaders.c("phoneOs", "android");
        systemHeaders.a.add("phoneOs");
        systemHeaders.a.add("android");
        builder.a("phoneOsVersion", Installation.getSystemVersion());
        builder.a("userId", userId+"");
        builder.a("token", token);
        builder.a("channel", getChannel(BaseApplication.sContext));
        t.a_2 packageNameHeaders = builder.c_4;
        packageNameHeaders.c("packageName", "com.ralvero.taohua");
        packageNameHeaders.a.add("packageName");
        packageNameHeaders.a.add("com.ralvero.taohua");
        t.a_2 packageVersionHeaders = builder.c_4;
        packageVersionHeaders.c("packageVersion", "1.0.2");
        packageVersionHeaders.a.add("packageVersion");
        packageVersionHeaders.a.add("1.0.2");
        return chain.proceed(builder.b());
    }
}
