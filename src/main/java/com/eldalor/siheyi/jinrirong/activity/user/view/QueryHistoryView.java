/*
 * Callback with the raw response carrying a list of HistoryBean.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HistoryBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.util.List;

public interface QueryHistoryView extends BaseView {
    void showQueryList(HttpRespond<List<HistoryBean>> respond);
}
