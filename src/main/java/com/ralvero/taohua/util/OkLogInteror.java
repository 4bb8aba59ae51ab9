package com.ralvero.taohua.util;

import android.util.Log;

import g.b0;
import g.f0;
import g.t;
import g.v;

import java.io.IOException;
import java.util.Collections;
import java.util.TreeSet;

/**
 * Logs the method, URL, request text and header values, then passes the request on unchanged.
 */
public class OkLogInteror implements v {
    private static final String TAG = "OkLogInteror";

    @Override
    public f0 intercept(a_2 chain) throws IOException {
        b0 request = chain.request();
        Log.d(TAG, "mothod" + request.b);
        Log.d(TAG, "url" + request.a);
        Log.d(TAG, "data" + request.toString());
        t headers = request.c_4;
        // 收集请求头名称（不区分大小写）
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int size = headers.e();
        for (int i = 0; i < size; i++) {
            names.add(headers.b(i));
        }
        // Header names that differ only in case are logged once.
        for (String name : Collections.unmodifiableSet(names)) {
            Log.i(TAG, "intercept: " + headers.a(name));
        }
        // Logging happens before proceeding, so nothing from the response is logged.
        return chain.proceed(request);
    }
}
