package com.ralvero.taohua.mvp;

import com.ralvero.taohua.net.RetrofitUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Network side of a presenter: the shared service and the requests it has started.
 */
public class CommonModel {
    private CommonService mService;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public CommonService getService() {
        if (mService == null) {
            mService = RetrofitUtil.getInstance().createApi(CommonService.class);
        }
        return mService;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Cancels the requests still running, so their answers no longer reach the view.
     */
    public void onDstory() {
        mDisposables.clear();
    }
}
