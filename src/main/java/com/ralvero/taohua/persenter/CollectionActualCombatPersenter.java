/*
 * Presenter that POSTs one actual-combat item id, under the key "cid", to
 * ApiConfigUtil.collectionActualCombat. The reply reaches its view as CollectionBean through
 * CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CollectionActualCombatPersenter extends CommonPresenter<CollectionBean> {

    public CollectionActualCombatPersenter(IBaseView<CollectionBean> view) {
        super(view);
    }
    public void collectionAcutalCombat(int cid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid",cid);
        doPost(ApiConfigUtil.collectionActualCombat, params, new CollectionBean());
    }
}
