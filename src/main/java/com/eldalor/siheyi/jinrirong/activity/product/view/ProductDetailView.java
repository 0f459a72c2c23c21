/*
 * Callback a loan product detail screen implements to receive the LoanProduct once loading
 * succeeds.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;

@SuppressWarnings("all")
public interface ProductDetailView extends BaseView {

    void onGetProductDetailSucceed(LoanProduct product);
}
