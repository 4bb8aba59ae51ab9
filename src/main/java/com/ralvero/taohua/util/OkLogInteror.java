package com.ralvero.taohua.util;

import android.util.Log;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.TreeSet;

/**
 * Logs the method, URL, request text and header values, credentials masked, then passes the request on unchanged.
 */
public class OkLogInteror implements Interceptor {
    private static final String TAG = "OkLogInteror";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "mothod" + request.method());
        Log.d(TAG, "url" + request.url());
        Log.d(TAG, "data" + request.toString());
        Headers headers = request.headers();
        // 收集请求头名称（不区分大小写）
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            names.add(headers.name(i));
        }
        // Header names that differ only in case are logged once; credential values are masked.
        for (String name : Collections.unmodifiableSet(names)) {
            boolean secret = name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie") || name.equalsIgnoreCase("token");
            Log.i(TAG, "intercept: " + (secret ? name + ": ***" : headers.get(name)));
        }
        // Logging happens before proceeding, so nothing from the response is logged.
        return chain.proceed(request);
    }
}
