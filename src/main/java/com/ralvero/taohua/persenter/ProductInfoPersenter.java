/*
 * Fetches product information with a parameterless request through the inherited doPost, using an
 * empty ProductInfoBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.ProductInfoBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 商品信息
 */
public class ProductInfoPersenter extends CommonPresenter<ProductInfoBean> {
    public ProductInfoPersenter(IBaseView<ProductInfoBean> mBaseView) {
        super(mBaseView);
    }

    public void getProductInfoData() {
        HashMap<String, Object> map = new HashMap<>();
        // doPost is used even though the map is empty, and nothing is appended to the productInfo
        // path.
        doPost(ApiConfigUtil.productInfo, map, new ProductInfoBean());
    }
}
