/*
 * Presenter that GETs one page of collected courses from ApiConfigUtil.checkOutCollectionCourse.
 * It delivers the page to its view as CouresBean, and pageIdx is the only parameter.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class CheckOutCollectionCouresPersenter extends CommonPresenter<CouresBean> {

    public CheckOutCollectionCouresPersenter(IBaseView<CouresBean> view) {
        super(view);
    }
    public void checkOutCollectionCoures(int pageIdx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIdx",pageIdx);
        doGet(ApiConfigUtil.checkOutCollectionCourse, params, new CouresBean());
    }
}
