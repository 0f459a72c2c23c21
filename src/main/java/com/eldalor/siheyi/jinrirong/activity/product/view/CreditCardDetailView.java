/*
 * Callback through which a credit-card detail screen receives the loaded CreditCardDetail after a
 * successful request.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CreditCardDetail;

@SuppressWarnings("all")
public interface CreditCardDetailView extends BaseView {

    void onGetCreditCardDetailSucceed(CreditCardDetail creditCardDetail);
}
