package com.ralvero.taohua.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * app fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Inflated once and kept, so a pager that destroys and rebuilds the page view gets the same
     * views and the data already loaded into them.
     */
    protected View rootView;
    protected Activity mActivity;
    /**
     * Set once initData has run; initData runs again only after a subclass clears it.
     */
    protected boolean isinitData;

    public abstract int initLayoutId();

    public abstract void initVarisble();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(initLayoutId(), container, false);
            initVarisble();
            initView();
            initListener();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (!isinitData) {
            initData();
            isinitData = true;
        }
        return rootView;
    }
}
