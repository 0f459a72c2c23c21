/*
 * Callbacks of the login screen: the XYBean list, the captcha, the SMS send, the login result and
 * the registration protocol text. Login results are split between onLoginComplete and
 * onLoginFailed.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.XYBean;

import java.util.List;

public interface LoginView extends BaseView {
    /**
     * Typed as a list of XYBean, unlike the raw version in RegisterView.
     */
    void onGetXYComplete(HttpRespond<List<XYBean>> respond);

    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onSendSmsComplete(HttpRespond respond);

    void onLoginComplete(HttpRespond<LoginData> respond);

    /**
     * Any login result other than 1.
     */
    void onLoginFailed(HttpRespond<LoginData> respond);

    void onGetRegisterProtocolSucceed(HtmlData regProtocol);
}
