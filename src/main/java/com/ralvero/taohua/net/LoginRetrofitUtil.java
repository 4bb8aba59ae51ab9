package com.ralvero.taohua.net;

import com.ralvero.taohua.util.LenientGsonConverterFactory;
import com.ralvero.taohua.util.OkHttpUtil;
import com.ralvero.taohua.util.SpUtil;

import g.f_2;
import g.j_2;
import g.k;
import g.y;
import g.z;

import j.o;

import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

public class LoginRetrofitUtil {


    private static o mRetrofit;
    private static LoginRetrofitUtil mRetrofitUtil;
    private LoginRetrofitUtil(){
        SpUtil.getSpUtil().getString("access_token", null);
        // client builder defaults; none of these are used, the client comes from OkHttpUtil
        new ArrayList<>();
        new ArrayList<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        List<z> protocols = y.A;
        List<k> connectionSpecs = y.B;
        ProxySelector proxySelector = ProxySelector.getDefault();
        SocketFactory socketFactory = SocketFactory.getDefault();
        OkHostnameVerifier hostnameVerifier = OkHostnameVerifier.INSTANCE;
        f_2 certificatePinner = f_2.c_4;
        new j_2();
        long timeout = 10000;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Util.checkDuration("timeout", timeout, timeUnit);
        Util.checkDuration("timeout", timeout, timeUnit);
        Util.checkDuration("timeout", timeout, timeUnit);
        c.f.b.k gson = new c.f.b.k();
        o.b_2 mBuilder = new o.b_2();
        mBuilder.a("");
        y client = OkHttpUtil.getInstance();
        Objects.requireNonNull(client, "client == null");
        mBuilder.b = client;
        LenientGsonConverterFactory factory = LenientGsonConverterFactory.create(gson);
        Objects.requireNonNull(factory, "factory == null");
        mBuilder.d.add(factory);

        mRetrofit = mBuilder.b();
    }

    public static LoginRetrofitUtil getInstance(){
        if (mRetrofitUtil == null){
            mRetrofitUtil = new LoginRetrofitUtil();
        }
        return mRetrofitUtil;
    }


    public <T> T createApi(Class<T> apiClass) {
        return mRetrofit.b(apiClass);
    }
}
