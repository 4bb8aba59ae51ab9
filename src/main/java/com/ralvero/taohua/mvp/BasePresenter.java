/*
 * Base presenter that links a view with a lazily created model and releases both on teardown.
 */
package com.ralvero.taohua.mvp;

/**
 * Model与View之间的中介
 */
public abstract class BasePresenter<IView extends IBaseView, Model extends CommonModel> {

    private Model mModel;
    private IView mIView;

    public BasePresenter(IView IView) {
        mIView = IView;
    }

    public IView getIView() {
        return mIView;
    }

    public abstract Model initModel();


    /**
     * Calls initModel only on the first access and reuses that instance afterwards.
     */
    public Model getModel() {
        if (mModel == null) {
            mModel = initModel();

        }
        return mModel;
    }

    /**
     * After this call, getIView returns null, and the model is told to tear down through onDstory.
     */
    public void onDestory() {
        if (mIView != null) {
            mIView = null;
        }
        if (mModel != null) {
            mModel.onDstory();
        }
    }
}
