/*
 * Presenter that GETs actual-combat classifications for one gender from
 * ApiConfigUtil.actualCombatClasssifications. The reply reaches its view as ActualCombatBean
 * through CommonPresenter's doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.ActualCombatBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class ActualCombatPersenter extends CommonPresenter<ActualCombatBean> {
    public ActualCombatPersenter(IBaseView<ActualCombatBean> view) {
        super(view);
    }
    public void getActualCombatData(int gender) {
        HashMap<String, Object> params = new HashMap<>();
        // The gender is sent as given, with no range check here.
        params.put("gender",gender);
        doGet(ApiConfigUtil.actualCombatClasssifications,params,new ActualCombatBean());
    }
}
