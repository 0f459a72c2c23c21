/*
 * View callbacks that take lists of ProductBean wrapped in HttpRespond, one for the product list
 * and one named for recommended products.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProductBean;

import java.util.List;

public interface ProductView extends BaseView {
    //产品列表
    void showProductLists(HttpRespond<List<ProductBean>> respond);
    void showRecProductLists(HttpRespond<List<ProductBean>> respond);
}
