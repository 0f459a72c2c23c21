/*
 * Runs the phone-number account steps for an OtherPhoneView: fetching a captcha, requesting an SMS
 * code, registering, logging in, resolving a number from a mobile token, and fetching getQuDao.
 * Most methods show the loading view, send one request through addTask, and hide the loading view
 * in the callback before passing the raw HttpRespond on. doLogin chains two requests. It first
 * fetches a server time pair, builds a login token locally from it with the phone and password,
 * and only then sends the login.
 */
package com.eldalor.siheyi.klr.presenter;

import android.util.Log;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.md5.MakeToken;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.TimeStampBean;
import com.eldalor.siheyi.klr.view.OtherPhoneView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherPhonePresenter extends BasePresenter<OtherPhoneView> {
    public OtherPhonePresenter() {
    }

    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCaptcha(
                "android", "1.1.0", "com.eldalor.siheyi"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> captchaBeanHttpRespond) throws Exception {
                mView.hideLoadingView();
                mView.showCaptchaDialog(captchaBeanHttpRespond);
            }
        });
    }

    public void getSmsCode(String phoneNo, String captchaCode) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getSmsCode(
                "android", "1.1.0", "com.eldalor.siheyi", phoneNo, 6, captchaCode), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(httpRespond);
            }
        });
    }

    public void register(String mobile, String code, String password, String rid) {
        getView().showLoadingView();

        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            // Mobile, Code, Password and Rid are capitalized, unlike the lower-case keys
            // elsewhere. JSON keys are case-sensitive, so changing the case changes the field that
            // is sent.
            object.put("Mobile", mobile);
            object.put("Code", code);
            object.put("Password", password);

            object.put("Rid", rid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().register(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                getView().hideLoadingView();
                mView.onRegisterComplete(httpRespond);
            }
        });
    }

    public void doLogin(final String phone, final String psw, final int loginType) {
        getView().showLoadingView();

        // The login cannot be sent until this reply arrives, because the token and the id and val
        // sent with the login all come from it.
        addTask(RetrofitHelper.getInstance().getService().getTime(
                "android", "com.eldalor.siheyi", "1.1.0"), new Consumer<HttpRespond<TimeStampBean>>() {
            @Override
            public void accept(final HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {
                //本地生成token
                final String token = MakeToken.getToken(phone, psw, timeStampBeanHttpRespond.data.id, timeStampBeanHttpRespond.data.val);

                // This inner addTask is registered from inside the first callback, which is what
                // puts the login after the time request.
                addTask(RetrofitHelper.getInstance().getService().login(
                        "android", "com.eldalor.siheyi", "1.1.0", phone,
                        token, timeStampBeanHttpRespond.data.id, timeStampBeanHttpRespond.data.val,
                        UserManager.getInstance().getDeviceToken(), loginType, psw), new Consumer<HttpRespond<LoginData>>() {
                    @Override
                    public void accept(HttpRespond<LoginData> loginDataHttpRespond) throws Exception {
                        Log.i("TAG", "accept: "+timeStampBeanHttpRespond.data.id+","+timeStampBeanHttpRespond.data.val+","+
                                UserManager.getInstance().getDeviceToken()+","+ loginType);

                        // Only result 1 counts as success; any other value goes to onLoginFailed
                        // with the whole reply.
                        if (loginDataHttpRespond.result == 1) {
                            getView().onLoginComplete(loginDataHttpRespond);
                        } else {
                            getView().onLoginFailed(loginDataHttpRespond);
                        }
                        // The loading view is hidden after either outcome, so it spans both
                        // chained requests rather than just the first.
                        getView().hideLoadingView();
                    }
                });
            }
        });
    }

    public void getMobile(String mobileToken, String appId, String secretKey) {
        getView().showLoadingView();

        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            // mobileToken, appId and secretKey are sent as given in the JSON body, and the reply
            // goes to onGetMobile unchecked.
            object.put("mobile_token", mobileToken);
            object.put("appId", appId);
            object.put("secretKey", secretKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().getMobile(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                getView().hideLoadingView();
                mView.onGetMobile(httpRespond);
            }
        });
    }

    public void getQuDao() {
        mView.showLoadingView();
        JSONObject object = new JSONObject();

        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().getQuDao(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                Log.i("TAG", "accept:渠道 " + respond.result);
                mView.onGetQuDaoSuccess(respond);

            }
        });
    }
}
