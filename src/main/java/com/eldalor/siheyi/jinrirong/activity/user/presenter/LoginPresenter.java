/*
 * Drives the login screen's server calls: the xy list, the image captcha, the SMS code, login, and
 * three HTML agreement pages. Each method sends a request through the shared Retrofit service and
 * forwards the reply to the LoginView, and most wrap the call in showing and hiding the loading
 * indicator. Login is the one two-step chain: a server timestamp must arrive first, because its id
 * and val feed the token and are sent again with the login request.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.md5.MakeToken;
import com.eldalor.siheyi.jinrirong.activity.user.view.LoginView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.TimeStampBean;
import com.eldalor.siheyi.jinrirong.model.XYBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView> {
    private static final String TAG = "LoginPresenter";

    public void getxy() {
        // Unlike the other calls in this class, this one shows no loading indicator.
        addTask(RetrofitHelper.getInstance().getService().getXy("android", "1.1.0", "com.eldalor.siheyi"), new Consumer<HttpRespond<List<XYBean>>>() {
            @Override
            public void accept(HttpRespond<List<XYBean>> respond) throws Exception {
                mView.onGetXYComplete(respond);
            }
        });
    }

    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCaptcha("android", "1.1.0",
                "com.eldalor.siheyi"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> respond) throws Exception {
                mView.hideLoadingView();
                // The captcha response is passed whole to the dialog, with no check of its result
                // code.
                mView.showCaptchaDialog(respond);
            }
        });
    }

    /**
     * Requests a login SMS code (sms type 5).
     */
    public void getSmsCode(String phone, String code) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoginSmsCode("android", "1.1.0",
                "com.eldalor.siheyi", phone, 5, code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(respond);
            }
        });
    }

    /**
     * Fetches a server timestamp, derives the login token from it and then logs in.
     */
    public void doLogin(final String phone, final String psw, final int type) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getTime("android", "com.eldalor.siheyi", "1.1.0"), new Consumer<HttpRespond<TimeStampBean>>() {
            @Override
            public void accept(HttpRespond<TimeStampBean> respond) throws Exception {
                // The token is built from the phone and password together with the timestamp's id
                // and val. The same id and val then travel with the login request, alongside the
                // token, the raw password, the stored device token and the caller's type.
                String token = MakeToken.getToken(phone, psw, respond.data.id, respond.data.val);
                addTask(RetrofitHelper.getInstance().getService().login("android", "com.eldalor.siheyi", "1.1.0",
                        phone, token, respond.data.id, respond.data.val, UserManager.getInstance().getDeviceToken(), type, psw),
                        new Consumer<HttpRespond<LoginData>>() {
                            @Override
                            public void accept(HttpRespond<LoginData> respond) throws Exception {
                                if (respond.result == 1) {
                                    getView().onLoginComplete(respond);
                                } else {
                                    getView().onLoginFailed(respond);
                                }
                                // The indicator shown before the timestamp request stays up across
                                // both calls and is hidden only here, after the login reply has
                                // been dispatched.
                                getView().hideLoadingView();
                            }
                        });
            }
        });
    }


    /**
     * @brief 获取注册协议
     */
    public void getRegisterProtocol() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.eldalor.siheyi",
                "1.1.0", 5), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> respond) throws Exception {
                getView().hideLoadingView();
                // A reply whose result is not 1 gets no view callback, so the screen only sees the
                // indicator disappear.
                if (respond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(respond.data);
                }
            }
        });
    }

    /**
     * Same as getRegisterProtocol except that it passes 8 instead of 5 as the content number, and
     * it reports through the same onGetRegisterProtocolSucceed callback.
     */
    public void getRegisterProtocol2() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.eldalor.siheyi",
                "1.1.0", 8), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> respond) throws Exception {
                getView().hideLoadingView();
                if (respond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(respond.data);
                }
            }
        });
    }

    /**
     * Third variant, passing 9; otherwise identical to the two methods above.
     */
    public void getRegisterProtocol3() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.eldalor.siheyi",
                "1.1.0", 9), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> respond) throws Exception {
                getView().hideLoadingView();
                if (respond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(respond.data);
                }
            }
        });
    }


}
