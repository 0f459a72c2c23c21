/*
 * A single callback that receives the raw wallet response, whatever its result code.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface WalletView extends BaseView {
    void showMoneyData(HttpRespond<String> respond);
}
