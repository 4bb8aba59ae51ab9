/*
 * Presenter that requests one page of accost chat scripts and delivers the result to its view as
 * AccostChatsBean through CommonPresenter's doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.AccostChatsBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class AccostChatsPersenter extends CommonPresenter<AccostChatsBean> {

    public AccostChatsPersenter(IBaseView<AccostChatsBean> view) {
        super(view);
    }
    public void getAccostChatsData(int gender, int tag ,int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender",gender);
        // The tag argument is sent under the key "tid", not "tag".
        params.put("tid",tag);
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.accostChats, params, new AccostChatsBean());
    }
}
