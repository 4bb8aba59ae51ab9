/*
 * Adapts an RxJava stream of OptionResponse results to HttpCallBack, following the same pattern as
 * CommonOberver. Success requires reasonPhrase to equal the option_request_msg string resource and
 * version to be non-null. The response is then converted through JSON into the class set by
 * setDataType.
 */
package com.ralvero.taohua.mvp;

import com.google.gson.Gson;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OptionOberver<T> implements Observer<OptionResponse> {

    private HttpCallBack mHttpCallBack;
    public Gson gson;
    public Class<?> dataType;

    public OptionOberver(HttpCallBack httpCallBack) {
        gson = new Gson();
        mHttpCallBack = httpCallBack;
    }

    /**
     * 设置数据类型
     */
    public <T> void setDataType(T typeClass) {
        dataType = typeClass.getClass();
    }


    @Override
    public void onSubscribe(Disposable d) {
        mHttpCallBack.onRequest();
    }

    @Override
    public void onNext(OptionResponse response) {
        String optionMsg = BaseApplication.sContext.getString(R.string.option_request_msg);
        // Because equals is called on the resource string, a null reasonPhrase simply fails the
        // test and is passed to onFailer as null.
        if (optionMsg.equals(response.reasonPhrase)) {
            if (response.version != null) {
                String jsonData = gson.toJson(response);
                Object object = gson.fromJson(jsonData, dataType);
                if (object != null) {
                    mHttpCallBack.onDataSuccess(object);
                } else {
                    String failermsg = BaseApplication.sContext.getString(R.string.commonOberver_error_construction);
                    mHttpCallBack.onFailer(failermsg);
                }
            } else {
                // A matching phrase with no version counts as an empty result rather than a
                // failure.
                mHttpCallBack.onDataEmpty();
            }
        } else {
            mHttpCallBack.onFailer(response.reasonPhrase);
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
