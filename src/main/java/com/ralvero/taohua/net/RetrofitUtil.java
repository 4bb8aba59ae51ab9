/*
 * Lazily creates the shared Retrofit for the main API. Its OkHttp client stamps every request with
 * device and user headers through TokenIntercepter. The constructor runs once from getInstance: it
 * builds the client first, then builds Retrofit with the base URL, the RxJava2 call adapter and
 * the lenient Gson converter. createApi derives all service proxies from that single instance.
 */
package com.ralvero.taohua.net;

import com.google.gson.Gson;

import com.ralvero.taohua.util.LenientGsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitUtil {


    private static Retrofit mRetrofit;
    private static RetrofitUtil mRetrofitUtil;
    private  String access_token;
    private RetrofitUtil(){

        OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
          //在原来的 Request Header基础上添加 参数：token
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Each of the three timeouts is 10000 ms, that is, 10 seconds.
        mClientBuilder.connectTimeout(10000L, timeUnit);
        mClientBuilder.readTimeout(10000L, timeUnit);
        mClientBuilder.writeTimeout(10000L, timeUnit);
        TokenIntercepter interceptor = new TokenIntercepter();
        mClientBuilder.addInterceptor(interceptor);
        mClientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = mClientBuilder.build();
       //创建retrofit
        Gson gson = new Gson();
        Retrofit.Builder mBuilder = new Retrofit.Builder();
        // The taohua.api.url system property overrides the default base URL. Retrofit rejects a
        // base URL whose path does not end in a slash.
        mBuilder.baseUrl(System.getProperty("taohua.api.url", "http://api.backend.example/"));
        mBuilder.client(client);
        // Lets service methods return RxJava2 types such as Observable as well as Call.
        mBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        LenientGsonConverterFactory factory = LenientGsonConverterFactory.create(gson);
        mBuilder.addConverterFactory(factory);
        mRetrofit = mBuilder.build();

    }

    public static RetrofitUtil getInstance(){
        if (mRetrofitUtil == null){
            mRetrofitUtil = new RetrofitUtil();
        }
        return mRetrofitUtil;
    }


    public <T> T createApi(Class<T> apiClass) {
        return mRetrofit.create(apiClass);
    }
}
