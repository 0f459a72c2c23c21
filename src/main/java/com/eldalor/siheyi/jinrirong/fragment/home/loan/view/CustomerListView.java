/*
 * Callbacks for the client list: the parsed page when the result is 1, otherwise only the server's
 * message text.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.ClientListBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface CustomerListView extends BaseView {

    void showClientList(HttpRespond<ClientListBean> respond);

    void onRequestFailed(String msg);
}
