/*
 * Loads the payment items with a parameterless GET, passing an empty map and an empty PaymentsBean
 * to the inherited doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.PaymentsBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 充值
 */
public class PaymentsPersenter extends CommonPresenter<PaymentsBean> {
    public PaymentsPersenter(IBaseView<PaymentsBean> mBaseView) {
        super(mBaseView);
    }

    public void getPaymentsData() {
        // The map stays empty but is still passed, because doGet takes a parameter map.
        HashMap<String, Object> map = new HashMap<>();
        doGet(ApiConfigUtil.payments, map, new PaymentsBean());
    }
}
