package com.ralvero.taohua.util;

import g.y;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Lazily built shared client with a hostname verifier and a logging interceptor.
 */
public class OkHttpUtil {
    private static y sOkHttpClient;

    //使用系统默认的主机名校验
    public final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {

            // Checks each hostname with the platform default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

        }
    };


    /**
     * Its only effect is setting the static client. getInstance discards the instance.
     */
    private OkHttpUtil() {
        y.b_2 builder = new y.b_2();
        builder.n = hostnameVerifier;
        builder.e.add(new OkLogInteror());
        sOkHttpClient = new y(builder);

    }

    public static y getInstance() {
        if (sOkHttpClient == null) {
            new OkHttpUtil();
        }
        return sOkHttpClient;
    }
}
