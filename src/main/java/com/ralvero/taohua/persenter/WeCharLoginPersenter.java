package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.WeCharBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 微信登录
 */
public class WeCharLoginPersenter extends CommonPresenter<WeCharBean> {
    public WeCharLoginPersenter(IBaseView<WeCharBean> mBaseView) {
        super(mBaseView);
    }

    /**
     * Posts the auth code from WeChat; the answer carries the user and its token.
     */
    public void isWeCharLogin(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        doPost(ApiConfigUtil.wecharLogin, map, new WeCharBean());
    }
}
