/*
 * Callbacks of ForgetPwdPresenter, one per request (captcha, SMS send and SMS check), each given
 * the raw response.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface ForgetPwdView extends BaseView {
    void showCaptchaDialog(HttpRespond<CaptchaBean> respond);

    void onSendSmsComplete(HttpRespond respond);

    void onCheckSmsCodeDone(HttpRespond respond);
}
