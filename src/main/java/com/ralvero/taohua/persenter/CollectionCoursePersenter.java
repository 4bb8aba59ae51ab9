/*
 * Presenter that POSTs one course id, under the key "tid", to ApiConfigUtil.collectionCourse. The
 * reply reaches its view as CollectionBean through CommonPresenter's doPost.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CollectionCoursePersenter extends CommonPresenter<CollectionBean> {

    public CollectionCoursePersenter(IBaseView<CollectionBean> view) {
        super(view);
    }
    public void collectionCourse(int tid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid",tid);
        doPost(ApiConfigUtil.collectionCourse, params, new CollectionBean());
    }
}
