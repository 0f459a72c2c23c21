/*
 * Callback with the raw response to a credit query submission, carrying a QueryResultBean.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;

public interface QueryCreditView extends BaseView {
    void onQuerySubmitted(HttpRespond<QueryResultBean> respond);
}
