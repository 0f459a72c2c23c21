/*
 * Callbacks of the registration screen. Beside the raw responses it has onRegisterFailed and
 * onRegisterSucceed, which take only a message, and a typed onLoginComplete.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;

public interface RegisterView extends BaseView {
    /**
     * Raw: the payload is a List of XYBean.
     */
    void onGetXYComplete(HttpRespond respond);

    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onSendSmsComplete(HttpRespond respond);

    void onRegisterComplete(HttpRespond respond);

    void onRegisterFailed(String message);

    void onRegisterSucceed(String message);

    void onGetRegisterProtocolSucceed(HtmlData regProtocol);

    void onLoginComplete(HttpRespond<LoginData> respond);
}
