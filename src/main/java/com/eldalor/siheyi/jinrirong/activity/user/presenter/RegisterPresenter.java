/*
 * Drives registration and login for RegisterView. Each method hands a service call to addTask and
 * reports back through a view callback. getCaptcha comes before getSmsCode, whose captcha argument
 * the caller supplies, and the SMS code then feeds register. doLogin chains two requests: it
 * fetches a server time stamp first, then uses that stamp to build the login token. The three
 * protocol loaders differ only in the number passed to getHtmlContent, and all three report
 * through the same success callback.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.md5.MakeToken;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * No loading view is shown for this request, and the response goes to onGetXYComplete with no
     * result check.
     */
    public void getxy(){
        addTask(RetrofitHelper.getInstance().getService()
                .getXy("android", "1.1.0", "com.eldalor.siheyi"), new Consumer<HttpRespond<List<XYBean>>>() {
            @Override
            public void accept(HttpRespond<List<XYBean>> httpRespond) throws Exception {
                mView.onGetXYComplete(httpRespond);
            }
        });
    }

    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getCaptcha("android", "1.1.0", "com.eldalor.siheyi"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> httpRespond) throws Exception {
                mView.hideLoadingView();
                // The view gets the whole response, including failures, and decides whether to
                // open the captcha dialog.
                mView.showCaptchaDialog(httpRespond);
            }
        });
    }

    public void getSmsCode(String phoneNum, String captcha) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getSmsCode("android", "1.1.0", "com.eldalor.siheyi", phoneNum, 6, captcha), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(httpRespond);
            }
        });
    }

    /**
     * Posts the registration form as a JSON body; the key names are capitalised (Mobile, Code,
     * Password, Rid), unlike the lower-case keys elsewhere, and they must match what the service
     * expects.
     */
    public void register(String phoneNum, final String code, final String psw,final String rid) {
        getView().showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            jsonObject.put("Mobile", phoneNum);
            jsonObject.put("Code", code);
            jsonObject.put("Password", psw);
            jsonObject.put("Rid", rid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().register(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                getView().hideLoadingView();
                // onRegisterComplete gets every response, so the view checks the result code
                // itself.
                mView.onRegisterComplete(httpRespond);
            }
        });
    }

    /**
     * Loads an HTML document by the number 5. The loading view is hidden before the result check,
     * so when the result is not 1 the spinner stops and no view callback runs.
     */
    public void getRegisterProtocol() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getHtmlContent("android", "com.eldalor.siheyi", "1.1.0", 5), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }
    /**
     * Same as getRegisterProtocol but asks getHtmlContent for 8; its result arrives in the same
     * onGetRegisterProtocolSucceed callback.
     */
    public void getRegisterProtocol2() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getHtmlContent("android", "com.eldalor.siheyi", "1.1.0", 8), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }
    /**
     * Same pattern again with 9; because all three share one callback, the view must know which
     * loader it called last.
     */
    public void getRegisterProtocol3() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getHtmlContent("android", "com.eldalor.siheyi", "1.1.0", 9), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }

    /**
     * Login needs a fresh server time stamp, so the second request is started only inside the
     * first one's callback; calling login directly would leave the token without its id and val
     * inputs.
     */
    public void doLogin(final String phone, final String psw,final int loginType) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                    .getTime("android", "com.eldalor.siheyi", "1.1.0"),
            new Consumer<HttpRespond<TimeStampBean>>() {
                    @Override
                    public void accept(final HttpRespond<TimeStampBean> timeRespond) throws Exception {
                        // The login token is derived from the credentials and the server time stamp
                        final String token = MakeToken.getToken(phone, psw, timeRespond.data.id, timeRespond.data.val);
                        // The login request resends the time stamp id and val with the token so
                        // the server can rebuild it, and adds the device token held by UserManager
                        // and the caller's loginType.
                        addTask(RetrofitHelper.getInstance().getService().login("android", "com.eldalor.siheyi",
                                "1.1.0", phone, token, timeRespond.data.id, timeRespond.data.val,
                                UserManager.getInstance().
                                        getDeviceToken(), loginType, psw),
                                new Consumer<HttpRespond<LoginData>>() {
                            @Override
                            public void accept(HttpRespond<LoginData> loginDataHttpRespond) throws Exception {
                                // onLoginComplete fires only when the result is 1; any other
                                // result just hides the loading view with no callback.
                                if (loginDataHttpRespond.result == 1) {
                                    getView().onLoginComplete(loginDataHttpRespond);
                                }
                                getView().hideLoadingView();
                            }
                        });
                    }
                });
    }
}
