/*
 * Contract for a screen that receives the user income list response wrapping a string payload.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface UserIncomeView extends BaseView {
    void showUserIncomeList(HttpRespond<String> respond);
}
