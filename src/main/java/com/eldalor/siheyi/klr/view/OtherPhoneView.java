package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;

/**
 * Description  : 其他手机登陆模块
 */

public interface OtherPhoneView extends BaseView {
    //获取验证码
    void showCaptchaDialog(HttpRespond<CaptchaBean> httpRespond);
    //短信验证码需要弹窗验证码
    void onSendSmsComplete(HttpRespond httpRespond);
    //登陆成功
    void onLoginComplete(HttpRespond<LoginData> httpRespond);
    //登陆失败
    void onLoginFailed(HttpRespond<LoginData> httpRespond);
    //注册
    void onRegisterComplete(HttpRespond httpRespond);
    //是否注册
    void onGetMobile(HttpRespond httpRespond);
    //运营商推广渠道id
    void onGetQuDaoSuccess(HttpRespond httpRespond);


}
