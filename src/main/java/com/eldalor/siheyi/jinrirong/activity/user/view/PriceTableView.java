/*
 * Callback with the raw response carrying a list of PriceBean.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.PriceBean;

import java.util.List;

public interface PriceTableView extends BaseView {
    void showPriceTable(HttpRespond<List<PriceBean>> respond);
}
