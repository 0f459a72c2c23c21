/*
 * Callback of PayModePresenter with the raw pay response and its QueryResultBean payload.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;

public interface PayModeView extends BaseView {
    void onPayDone(HttpRespond<QueryResultBean> respond);
}
