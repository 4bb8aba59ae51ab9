/*
 * Presenter that GETs one page of couple avatars, optionally limited to one classification. It
 * delivers the page to its view as CoupleAvatarBean.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CoupleAvatarPersenter extends CommonPresenter<CoupleAvatarBean> {

    public CoupleAvatarPersenter(IBaseView<CoupleAvatarBean> view) {
        super(view);
    }
    public void getCoupleAvatarData(int cid ,int pageIdx) {
        HashMap<String,Object> map = new HashMap<>();
        // A cid of -1 means no classification filter, so the key is left out. For example, (-1, 2)
        // sends only pageIdx=2.
        if (cid!=-1){
            map.put("cid",cid);
        }
        map.put("pageIdx",pageIdx);

        doGet(ApiConfigUtil.avatars,map,new CoupleAvatarBean());

    }
}
