/*
 * Callback contract a credit-card screen implements so its presenter can deliver quick-open card
 * lists, recommended card lists and bank lists once each load succeeds.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CreditCard;
import com.eldalor.siheyi.jinrirong.model.credit_card.Bank;

import java.util.List;

@SuppressWarnings("all")
public interface CreditCardCenterView extends BaseView {

    void OnGetQuickOpenCardListSucceed(List<CreditCard> list);

    void OnGetCreditCardRecommendListSucceed(List<CreditCard> list);

    void onGetCreditCardBankListSucceed(List<Bank> list);
}
