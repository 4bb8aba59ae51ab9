/*
 * Starts a WeChat prepay for one product by sending goodId through the inherited doPost to the
 * prepay path, with an empty PreopayBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.PreopayBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 微信支付
 */
public class PrepayPersenter extends CommonPresenter<PreopayBean> {
    public PrepayPersenter(IBaseView<PreopayBean> mBaseView) {
        super(mBaseView);
    }

    public void prepay(String goodId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodId", goodId);
        // This uses POST rather than the GET used by the listing presenters.
        doPost(ApiConfigUtil.prepay, map, new PreopayBean());
    }
}
