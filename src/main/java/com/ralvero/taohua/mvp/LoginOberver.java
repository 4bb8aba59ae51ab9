/*
 * Adapts an RxJava stream of LoginResponse token replies to HttpCallBack, using the same routing
 * as CommonOberver. A reply is valid only when token_type is exactly Bearer. A valid reply with a
 * null expires_in is reported as empty. Otherwise the reply is converted through JSON into
 * dataType and delivered.
 */
package com.ralvero.taohua.mvp;

import com.google.gson.Gson;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginOberver<T> implements Observer<LoginResponse> {

    private HttpCallBack mHttpCallBack;
    public Gson gson;
    public Class<?> dataType;

    public LoginOberver(HttpCallBack httpCallBack) {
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
    public void onNext(LoginResponse response) {
        // The comparison is case-sensitive, so a token_type of bearer goes to failure with an
        // empty message.
        if ("Bearer".equals(response.token_type)) {
            if (response.expires_in != null) {
                // Round-tripping through Gson produces an instance of the class given to
                // setDataType, so that call must come first.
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
            mHttpCallBack.onFailer("");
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
