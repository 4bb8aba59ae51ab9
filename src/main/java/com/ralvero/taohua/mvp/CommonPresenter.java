package com.ralvero.taohua.mvp;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for one request type: the call runs on the io scheduler, the answer is parsed into the
 * bean's class and handed to the view on the main thread.
 */
public class CommonPresenter<T> extends BasePresenter<IBaseView<T>, CommonModel> implements HttpCallBack<T> {

    public CommonPresenter(IBaseView<T> view) {
        super(view);
    }

    @Override
    public CommonModel initModel() {
        return new CommonModel();
    }

    public void doGet(String url, HashMap<String, Object> params, T bean) {
        request(getModel().getService().doGet(url, params), bean);
    }

    public void doPost(String url, HashMap<String, Object> params, T bean) {
        request(getModel().getService().doPost(url, params), bean);
    }

    private void request(Observable<CommonResponse> observable, T bean) {
        CommonOberver<T> oberver = new CommonOberver<>(this);
        // The bean is only used for its class, which the observer parses the response into.
        oberver.setDataType(bean);
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(getModel()::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oberver);
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void onDataSuccess(T data) {
        if (getIView() != null) {
            getIView().onDataSuccess(data);
        }
    }

    @Override
    public void onDataEmpty() {
        if (getIView() != null) {
            getIView().onDataEmpty();
        }
    }

    @Override
    public void onFailer(String msg) {
        if (getIView() != null) {
            getIView().onDataFailter(msg);
        }
    }
}
