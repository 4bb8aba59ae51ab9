/*
 * Presenter that GETs one page of collected emojis from ApiConfigUtil.checkOutCollectionEmojis. It
 * delivers the page to its view as EmojisBean through CommonPresenter's doGet, and pageIdx is the
 * only parameter.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CheckCollectionEmojisPersenter extends CommonPresenter<EmojisBean> {

    public CheckCollectionEmojisPersenter(IBaseView<EmojisBean> view) {
        super(view);
    }
    public void checkOutCollectionEmojis(int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.checkOutCollectionEmojis, params, new EmojisBean());
    }
}
