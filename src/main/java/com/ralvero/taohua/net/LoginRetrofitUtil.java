/*
 * Lazily creates one shared Retrofit and hands out API proxies from it. The private constructor
 * runs on the first getInstance call and builds Retrofit on the client from OkHttpUtil with the
 * lenient Gson converter. It stores the result in the static mRetrofit, from which createApi
 * builds service implementations.
 */
package com.ralvero.taohua.net;

import com.ralvero.taohua.util.LenientGsonConverterFactory;
import com.ralvero.taohua.util.OkHttpUtil;
import com.ralvero.taohua.util.SpUtil;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class LoginRetrofitUtil {


    private static Retrofit mRetrofit;
    private static LoginRetrofitUtil mRetrofitUtil;
    private LoginRetrofitUtil(){
        SpUtil.getSpUtil().getString("access_token", null);
        // client builder defaults; none of these are used, the client comes from OkHttpUtil
        long timeout = 10000;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        new OkHttpClient.Builder().connectTimeout(timeout, timeUnit).readTimeout(timeout, timeUnit).writeTimeout(timeout, timeUnit);
        Gson gson = new Gson();
        Retrofit.Builder mBuilder = new Retrofit.Builder();
        mBuilder.baseUrl("");
        OkHttpClient client = OkHttpUtil.getInstance();
        mBuilder.client(client);
        LenientGsonConverterFactory factory = LenientGsonConverterFactory.create(gson);
        // No call adapter factory is added, so service methods here must use Retrofit's built-in
        // return types such as Call, unlike RetrofitUtil.
        mBuilder.addConverterFactory(factory);

        mRetrofit = mBuilder.build();
    }

    public static LoginRetrofitUtil getInstance(){
        if (mRetrofitUtil == null){
            mRetrofitUtil = new LoginRetrofitUtil();
        }
        return mRetrofitUtil;
    }


    public <T> T createApi(Class<T> apiClass) {
        return mRetrofit.create(apiClass);
    }
}
