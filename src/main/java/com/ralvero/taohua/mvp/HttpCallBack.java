/*
 * Callbacks the observers use to report request start, data, an empty result or failure.
 */
package com.ralvero.taohua.mvp;

public interface HttpCallBack<T> {
    String METHOD_SUCCESS = "onDataSuccess";

    void onRequest();

    void onDataSuccess(T data);

    void onDataEmpty();

    void onFailer(String msg);
}
