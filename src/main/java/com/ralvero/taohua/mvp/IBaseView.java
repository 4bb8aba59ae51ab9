/*
 * View contract for receiving loaded data, an empty result or a failure message.
 */
package com.ralvero.taohua.mvp;

public interface IBaseView<T>{

    void onDataSuccess(T data);

    void onDataEmpty();

    void onDataFailter(String msg);

}
