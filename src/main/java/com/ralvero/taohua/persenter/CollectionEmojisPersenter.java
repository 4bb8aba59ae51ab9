/*
 * Presenter that POSTs one emoji id, under the key "eid", to ApiConfigUtil.collectionEmojis. The
 * reply reaches its view as CollectionBean through CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CollectionEmojisPersenter extends CommonPresenter<CollectionBean> {

    public CollectionEmojisPersenter(IBaseView<CollectionBean> view) {
        super(view);
    }
    public void collectionEmojis(int eid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eid",eid);
        doPost(ApiConfigUtil.collectionEmojis, params, new CollectionBean());
    }
}
