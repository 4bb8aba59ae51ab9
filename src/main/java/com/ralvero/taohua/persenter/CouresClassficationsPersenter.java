/*
 * Presenter that GETs course classifications for one gender from
 * ApiConfigUtil.courseClassifications. It delivers them to its view as CouresClassficationBean
 * through CommonPresenter's doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CouresClassficationBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CouresClassficationsPersenter extends CommonPresenter<CouresClassficationBean> {


    public CouresClassficationsPersenter(IBaseView<CouresClassficationBean> view) {
        super(view);
    }

    public void getCouresClassficationsData(int gender) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender",gender);
     doGet(ApiConfigUtil.courseClassifications,params,new CouresClassficationBean());
    }
}
