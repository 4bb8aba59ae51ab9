/*
 * Presenter that GETs one page of collected avatars, with pageIdx as the only parameter. It types
 * the reply as CoupleAvatarBean, the same bean CoupleAvatarPersenter uses for the general avatar
 * list.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CheckOutCollectionAvatarsPersenter extends CommonPresenter<CoupleAvatarBean> {

    public CheckOutCollectionAvatarsPersenter(IBaseView<CoupleAvatarBean> view) {
        super(view);
    }
    public void checkOutCollectionAvatars(int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.checkOutCollectionAvatars, params, new CoupleAvatarBean());
    }
}
