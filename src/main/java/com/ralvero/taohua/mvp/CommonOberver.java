/*
 * Turns an RxJava stream of CommonResponse envelopes into HttpCallBack calls. Subscribing triggers
 * onRequest. Each response is then routed by its code and data to success, empty or failure, and
 * stream errors go to onFailer with the exception message. setDataType must be called before a
 * response arrives, because onNext converts into that class.
 */
package com.ralvero.taohua.mvp;

import com.google.gson.Gson;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommonOberver<T> implements Observer<CommonResponse> {

    private HttpCallBack mHttpCallBack;
    public Gson gson;
    public Class<?> dataType;

    private String refreshToken;

    private CommonResponse commonResponse;

    public CommonOberver(HttpCallBack httpCallBack) {
        gson = new Gson();
        mHttpCallBack = httpCallBack;

    }

    /**
     * 设置数据类型
     */
    public <T> void setDataType(T typeClass) {
        // Only the runtime class of the given instance is kept, so callers pass an example object
        // of the target type.
        dataType = typeClass.getClass();
    }


    @Override
    public void onSubscribe(Disposable d) {
        mHttpCallBack.onRequest();
    }

    @Override
    public void onNext(CommonResponse response) {
        commonResponse = response;
        if (response.code == 200) {
            if (response.data != null) {
                // The whole envelope, not just data, is round-tripped through JSON, so dataType
                // must be shaped like the full response.
                String jsonData = gson.toJson(response);
                Object object = gson.fromJson(jsonData, dataType);
                if (object != null) {
                    mHttpCallBack.onDataSuccess(object);

                } else {
                    String failermsg = BaseApplication.sContext.getString(R.string.commonOberver_error_construction);
                    mHttpCallBack.onFailer(failermsg);
                }
            } else {
                mHttpCallBack.onDataEmpty();
            }
        } else {
            // Any code other than 200 reports the server's content text as the failure message.
            mHttpCallBack.onFailer(response.content);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        mHttpCallBack.onFailer(e.getMessage());
    }
}
