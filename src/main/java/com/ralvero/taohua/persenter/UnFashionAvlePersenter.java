/*
 * Requests random entries for one gender from the qh random path through the inherited doGet, with
 * an empty UnFashionAbleBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.UnFashionAbleBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class UnFashionAvlePersenter extends CommonPresenter<UnFashionAbleBean> {
    public UnFashionAvlePersenter(IBaseView<UnFashionAbleBean> mBaseView) {
        super(mBaseView);
    }
    public void getUnFashionableData(int gender) {
        HashMap<String, Object> map = new HashMap<>();
        // gender is the only parameter, so no page index is sent.
        map.put("gender", gender);
        doGet(ApiConfigUtil.random, map, new UnFashionAbleBean());
    }
}
