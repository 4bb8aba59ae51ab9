/*
 * Presenter that searches chat scripts by keyword, one page at a time. It reuses AccostChatsBean
 * as the result type delivered to its view.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.AccostChatsBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class ChatsSearchPersenter extends CommonPresenter<AccostChatsBean> {

    public ChatsSearchPersenter(IBaseView<AccostChatsBean> view) {
        super(view);
    }
    public void chatSearchData(String keywords,  int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        // The keywords argument is sent under the singular key "keyword".
        params.put("keyword",keywords);
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.chatsSearch, params, new AccostChatsBean());
    }
}
