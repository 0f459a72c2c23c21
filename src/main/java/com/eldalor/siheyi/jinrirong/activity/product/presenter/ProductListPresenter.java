/*
 * Requests one page of products and forwards every reply unchecked; the view tests the result code
 * and compares the row count with PAGE_SIZE to spot the last page. No loading state is touched
 * here.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.ProductListView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;

public class ProductListPresenter extends BasePresenter<ProductListView> {
    public static final int PAGE_SIZE = 20;

    /**
     * 产品列表，cate 为 0 时取全部分类；每页 20 条，page 从 1 起。
     */
    public void getProductList(int cate, int page) {
        addTask(RetrofitHelper.getInstance().getService()
                .getProductList("android", "com.eldalor.siheyi", "1.1.0", cate, page, PAGE_SIZE), respond -> getView().showProductList(respond));
    }
}
