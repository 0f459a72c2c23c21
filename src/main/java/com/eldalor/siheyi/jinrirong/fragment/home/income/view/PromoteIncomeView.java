/*
 * Contract for a screen that receives the promotion list response as a string-typed HttpRespond.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface PromoteIncomeView extends BaseView {
    void showPromoteList(HttpRespond<String> respond);
}
