/*
 * Drives a phone login through OtherPhonePresenter and its OtherPhoneView callbacks. initData asks
 * the one-tap service for a token, and onGetMobile fills the phone field with the number.
 * getSmsCode leads to showCaptchaDialog, whose verify step requests the code, and
 * onSendSmsComplete then starts the countdown. login calls register, onRegisterComplete calls
 * doLogin, and onLoginComplete stores the session and closes the screen, so each step starts only
 * from the previous step's callback. mDialog carries the captcha dialog from showCaptchaDialog to
 * onSendSmsComplete.
 */
package com.eldalor.siheyi.klr.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.listener.OnePassListener;
import com.geetest.onepassv2.pregateway.PreGateWayManager;
import com.google.gson.Gson;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.common.widget.CountDownTextView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.VerifyCaptchaDialog;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.klr.bean.MobileLoginBean;
import com.eldalor.siheyi.klr.presenter.OtherPhonePresenter;
import com.eldalor.siheyi.klr.view.OtherPhoneView;

import org.json.JSONObject;

/**
 * Login with a phone and its SMS code: the code is sent after the picture captcha, then the phone
 * is registered (or found registered) and logged in, and the login is kept as the register screen
 * keeps it.
 */
public class PhoneLoginActivity extends BaseMvpActivity<OtherPhoneView, OtherPhonePresenter> implements OtherPhoneView {
    /**
     * The password the register screen gives every phone it registers and logs in with.
     */
    private static final String PASSWORD = "a123456";
    /**
     * This app's process and custom ids at the one-tap number service.
     */
    private static final String PROCESS_ID = "siheyi-onepass";
    private static final String CUSTOM_ID = "siheyi";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;

    /**
     * Set when the captcha dialog opens and used to dismiss it after a successful send; it is null
     * until the first dialog is shown.
     */
    private VerifyCaptchaDialog mDialog;

    @Override
    protected OtherPhonePresenter createPresenter() {
        return new OtherPhonePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    /**
     * Asks the SIM's operator for a one-tap token; its number fills the phone field. Without one
     * the phone is typed.
     */
    @Override
    protected void initData() {
        new PreGateWayManager(this).startGetToken(new GopBean(PROCESS_ID, CUSTOM_ID, RetrofitHelper.getBaseUrl(), 5000),
                new OnePassListener() {
                    @Override
                    public void onTokenSuccess(final JSONObject result) {
                        // Moves to the UI thread so the presenter call and the view updates it
                        // leads to run there, whichever thread delivered the token.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Asks for the number only while the presenter still has a view to
                                // report it to.
                                if (mPresenter.getView() != null) {
                                    mPresenter.getMobile(result.optString("token"), PROCESS_ID, CUSTOM_ID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onTokenFail(JSONObject error) {
                    }
                });
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode(View view) {
        // Checked before any request, so an invalid number never fetches a captcha.
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        // The SMS code is not sent here: the captcha reply opens the dialog in showCaptchaDialog,
        // and only its verify step asks for the code.
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(etSmsCode.getText())) {
            ToastUtils.showShort(this, "验证码不能为空");
            return;
        }
        // Registers with the fixed password; logging in happens afterwards, in onRegisterComplete.
        mPresenter.register(etPhone.getText().toString(), etSmsCode.getText().toString(), PASSWORD, "");
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> httpRespond) {
        // The dialog receives the phone as it is typed now, and getSmsCode gets onVerify's phone
        // rather than the field. A reply without data passes a null image.
        mDialog = VerifyCaptchaDialog.newInstance(etPhone.getText().toString(),
                httpRespond.data == null ? null : httpRespond.data.img, new VerifyCaptchaDialog.OnVerifyListener() {
            @Override
            public void onVerify(String phone, String captcha) {
                mPresenter.getSmsCode(phone, captcha);
            }
        });
        mDialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void onSendSmsComplete(HttpRespond httpRespond) {
        ToastUtils.showShort(this, httpRespond.message);
        // The server's message is shown either way, but only result 1 closes the captcha dialog
        // and starts the countdown from 60; on failure this code leaves the dialog open.
        if (httpRespond.result == 1) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mCountDownTextView.startCountDown(60);
        }
    }

    /**
     * 1 registered the phone and 3 found it registered: either way it logs in.
     */
    @Override
    public void onRegisterComplete(HttpRespond httpRespond) {
        // Result 3 shows no toast because the login that follows reports the outcome; any other
        // result shows the server's message.
        if (httpRespond.result != 3) {
            ToastUtils.showShort(this, httpRespond.message);
        }
        if (httpRespond.result == 1 || httpRespond.result == 3) {
            // The login reads the phone field again, so it uses whatever the field holds at this
            // moment.
            mPresenter.doLogin(etPhone.getText().toString(), PASSWORD, 2);
        }
    }

    @Override
    public void onLoginComplete(HttpRespond<LoginData> httpRespond) {
        // Stores the form flag, phone and token, then the iv and key under safe_iv and safe_key,
        // before the success toast and finish.
        UserManager.getInstance().saveBoolean("fill_info", httpRespond.data.is_info == 1);
        UserManager.getInstance().saveLoginData(etPhone.getText().toString(), httpRespond.data.token);
        SPUtils.put(this, "safe_iv", httpRespond.data.iv);
        SPUtils.put(this, "safe_key", httpRespond.data.key);
        ToastUtils.showShort(this, "恭喜您，登录成功");
        finish();
    }

    @Override
    public void onLoginFailed(HttpRespond<LoginData> httpRespond) {
        ToastUtils.showShort(this, httpRespond.message);
    }

    /**
     * The number behind a one-tap token fills the phone field.
     */
    @Override
    public void onGetMobile(HttpRespond httpRespond) {
        Gson gson = new Gson();
        // Writing the untyped reply back to JSON and parsing it as MobileLoginBean gives typed
        // access to its result, data and message.
        MobileLoginBean bean = gson.fromJson(gson.toJson(httpRespond), MobileLoginBean.class);
        if (bean.result == 1) {
            etPhone.setText(bean.data);
        } else {
            ToastUtils.showShort(this, bean.message);
        }
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond httpRespond) {
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
