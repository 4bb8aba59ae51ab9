/*
 * Builds one shared OkHttp client with the platform hostname check and the logging interceptor.
 * The private constructor stores the client in a static field. getInstance creates a throwaway
 * OkHttpUtil only to fill that field, then returns the same client on later calls.
 */
package com.ralvero.taohua.util;

import okhttp3.OkHttpClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class OkHttpUtil {
    private static OkHttpClient sOkHttpClient;

    //使用系统默认的主机名校验
    public final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {

            // Delegates each check to the default verifier from HttpsURLConnection.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

        }
    };


    private OkHttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.hostnameVerifier(hostnameVerifier);
        builder.addInterceptor(new OkLogInteror());
        sOkHttpClient = builder.build();

    }

    public static OkHttpClient getInstance() {
        if (sOkHttpClient == null) {
            new OkHttpUtil();
        }
        return sOkHttpClient;
    }
}
