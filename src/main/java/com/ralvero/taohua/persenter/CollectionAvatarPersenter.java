/*
 * Presenter that POSTs one avatar id, under the key "aid", to ApiConfigUtil.collectionAvatars. The
 * reply reaches its view as CollectionBean through CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CollectionAvatarPersenter extends CommonPresenter<CollectionBean> {

    public CollectionAvatarPersenter(IBaseView<CollectionBean> view) {
        super(view);
    }
    public void collectionAvatar(int aid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("aid",aid);
        doPost(ApiConfigUtil.collectionAvatars, params, new CollectionBean());
    }
}
