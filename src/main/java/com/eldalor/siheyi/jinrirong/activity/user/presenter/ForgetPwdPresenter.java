/*
 * Runs the three requests of the forgotten-password screen, all the same way. Each shows the
 * loading view and queues the call through addTask. On the response it hides the loading view and
 * hands the raw response to the matching ForgetPwdView callback, which judges the result. Client,
 * version and package are fixed arguments on every call.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.ForgetPwdView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

/**
 * Presenter of the forgotten-password screen: captcha, the reset SMS code (sms type 2) and its
 * check, which lets the next screen set a new password.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCaptcha("android", "1.1.0",
                "com.eldalor.siheyi"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> respond) throws Exception {
                mView.hideLoadingView();
                mView.showCaptchaDialog(respond);
            }
        });
    }

    /**
     * The phone and captcha are passed through as given; no check is made on the device.
     */
    public void getSmsCode(String phone, String captcha) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getSmsCode("android", "1.1.0",
                "com.eldalor.siheyi", phone, 2, captcha), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(respond);
            }
        });
    }

    /**
     * Only reports the check. Moving on to the next screen is left to the view's
     * onCheckSmsCodeDone.
     */
    public void checkSmsCode(String phone, String code) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().checkSmsCode("android", "1.1.0",
                "com.eldalor.siheyi", phone, code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.hideLoadingView();
                mView.onCheckSmsCodeDone(respond);
            }
        });
    }
}
