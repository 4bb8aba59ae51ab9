/*
 * Offers two parameterless GETs, one for the chat renewals list and one for the user's search
 * history. Both use RenwalsBean, the single type that the constructor's view accepts.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class RenwalsPersenter extends CommonPresenter<RenwalsBean> {
    public RenwalsPersenter(IBaseView<RenwalsBean> mBaseView) {
        super(mBaseView);
    }
    public void getRenwals() {
        HashMap<String, Object> map = new HashMap<>();
        doGet(ApiConfigUtil.renewals, map, new RenwalsBean());
    }
    /**
     * Despite its name, this reads the searches path into a RenwalsBean.
     */
    public void getSearch() {
        HashMap<String, Object> map = new HashMap<>();
        doGet(ApiConfigUtil.searches, map, new RenwalsBean());
    }
}
