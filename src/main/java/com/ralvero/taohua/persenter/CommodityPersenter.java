/*
 * Presenter that POSTs an empty parameter map to ApiConfigUtil.commodity. It delivers the reply to
 * its view as CommodityBean through CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CommodityBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CommodityPersenter extends CommonPresenter<CommodityBean> {

    public CommodityPersenter(IBaseView<CommodityBean> view) {
        super(view);
    }
    public void getCommodity() {
        HashMap<String, Object> params = new HashMap<>();
        doPost(ApiConfigUtil.commodity,params, new CommodityBean());
    }
}
