/*
 * Presenter that GETs chat script classifications filtered by gender and passes them to its view
 * as ChatScriptBean through CommonPresenter's doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.ChatScriptBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class ChatScriptPersenter extends CommonPresenter<ChatScriptBean> {

    public ChatScriptPersenter(IBaseView<ChatScriptBean> view) {
        super(view);
    }

    public void getChatScriptData(int gender) {
        HashMap<String, Object> params = new HashMap<>();
        // Only gender is sent, so this list is requested without paging.
        params.put("gender",gender);
        doGet(ApiConfigUtil.chatSctiptClassfications,params,new ChatScriptBean());
    }
}
