/*
 * Presenter that POSTs a goodId to ApiConfigUtil.alipay to start an Alipay payment for that good.
 * The reply goes to its view as AlipayBean through CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.AlipayBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class AlipayPersenter extends CommonPresenter<AlipayBean> {

    public AlipayPersenter(IBaseView<AlipayBean> view) {
        super(view);
    }
    public void alipay(String goodId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodId",goodId);
        doPost(ApiConfigUtil.alipay,params,new AlipayBean());

    }
}
