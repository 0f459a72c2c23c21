/*
 * Callback a product list screen implements; it receives the whole HttpRespond wrapper around the
 * ProductBean list rather than the bare list.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProductBean;

import java.util.List;

@SuppressWarnings("all")
public interface ProductListView extends BaseView {

    void showProductList(HttpRespond<List<ProductBean>> respond);
}
