/*
 * Requests one loan product by id, showing loading first and hiding it on every reply. Only data
 * from a reply with result 1 reaches the view; otherwise the spinner just stops and the screen
 * keeps what it had.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.ProductDetailView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    /**
     * 产品详情；只有 result 为 1 时交给界面。
     */
    public void getProductDetail(int id) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getProductDetail("android", "com.eldalor.siheyi", "1.1.0", id), respond -> {
            mView.hideLoadingView();
            if (respond.result == 1) {
                mView.onGetProductDetailSucceed(respond.data);
            }
        });
    }
}
