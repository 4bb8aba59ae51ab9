/*
 * Presenter that GETs the couple avatar classification list with no parameters. It delivers the
 * list to its view as CoupleAvatarClassificationBean through CommonPresenter's doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CoupleAvatarClassificationBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CoupleAvatarClassificationPersenter extends CommonPresenter<CoupleAvatarClassificationBean> {

    public CoupleAvatarClassificationPersenter(IBaseView<CoupleAvatarClassificationBean> view) {
        super(view);
    }
    public void getCoupleAvatarList() {
        HashMap<String,Object> map = new HashMap<>();
        doGet(ApiConfigUtil.classifications,map,new CoupleAvatarClassificationBean());

    }
}
