/*
 * Callback told when a withdrawal is submitted; it receives the raw, untyped HttpRespond.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

@SuppressWarnings("all")
public interface WithdrawView extends BaseView {
    void onWithdrawSubmitted(HttpRespond respond);
}
