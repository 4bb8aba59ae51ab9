/*
 * Presenter that GETs one page of collected actual-combat cases from
 * ApiConfigUtil.checkoutCollectionActualCombat. The reply is typed as RecommendCasesBean for its
 * view, and pageIdx is the only parameter.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CheckOutCollectionCassesPersenter extends CommonPresenter<RecommendCasesBean> {

    public CheckOutCollectionCassesPersenter(IBaseView<RecommendCasesBean> view) {
        super(view);
    }
    public void checkOutCasses(int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.checkoutCollectionActualCombat, params, new RecommendCasesBean());
    }
}
