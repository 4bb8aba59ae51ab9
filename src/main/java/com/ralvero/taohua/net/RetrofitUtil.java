package com.ralvero.taohua.net;

import c.f.b.k;

import com.ralvero.taohua.util.LenientGsonConverterFactory;

import g.y;

import j.o;
import j.r.a.g_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public class RetrofitUtil {


    private static o mRetrofit;
    private static RetrofitUtil mRetrofitUtil;
    private  String access_token;
    private RetrofitUtil(){

        y.b_2 mClientBuilder = new y.b_2();
          //在原来的 Request Header基础上添加 参数：token
        TimeUnit timeUnit = TimeUnit.SECONDS;
        mClientBuilder.w = Util.checkDuration("timeout", 10000L, timeUnit);
        mClientBuilder.x = Util.checkDuration("timeout", 10000L, timeUnit);
        mClientBuilder.y_2 = Util.checkDuration("timeout", 10000L, timeUnit);
        TokenIntercepter interceptor = new TokenIntercepter();
        mClientBuilder.e.add(interceptor);
        mClientBuilder.v = true;
        y client = new y(mClientBuilder);
       //创建retrofit
        k gson = new c.f.b.k();
        o.b_2 mBuilder = new o.b_2();
        mBuilder.a("http://api.backend.example/");
        mBuilder.b = client;
        mBuilder.e.add(new g_2(null, false));
        LenientGsonConverterFactory factory = LenientGsonConverterFactory.create(gson);
        Objects.requireNonNull(factory, "factory == null");
        mBuilder.d.add(factory);
        mRetrofit = mBuilder.b();

    }

    public static RetrofitUtil getInstance(){
        if (mRetrofitUtil == null){
            mRetrofitUtil = new RetrofitUtil();
        }
        return mRetrofitUtil;
    }


    public <T> T createApi(Class<T> apiClass) {
        return mRetrofit.b(apiClass);
    }
}
