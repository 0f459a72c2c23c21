/*
 * Logs the user in, with one input switching between password and SMS code. initData asks for the
 * agreement list, and onGetXYComplete shows up to three enabled agreement titles; clicking a title
 * fetches its text for the web view. The SMS path works like the forgotten-password one: captcha
 * dialog, then SMS request, then a countdown on success. login checks the agreement, the phone and
 * the input, and sends the type so the server knows what the input holds. onLoginComplete stores
 * flags, token and keys and closes the screen, and onRestart closes it when a login happened
 * elsewhere.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.common.widget.CountDownTextView;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.LoginPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.LoginView;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.VerifyCaptchaDialog;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.XYBean;

import java.util.List;

/**
 * Logs in with the phone and either the password (type 1) or a login SMS code (type 2) asked for
 * through the captcha dialog; leads to registration and the forgotten-password screens.
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    /**
     * These values are sent to doLogin as the login type.
     */
    static final int TYPE_PASSWORD = 1;
    static final int TYPE_SMS = 2;

    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The password, or the SMS code in the SMS login.
     */
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.tv_reg_protocol)
    TextView reg_protocol;
    @BindView(R.id.tv_reg_protocol2)
    TextView reg_protocol2;
    @BindView(R.id.tv_reg_protocol3)
    TextView reg_protocol3;

    /**
     * Starts as password login; switchLoginType flips it and the views together.
     */
    private int mLoginType = TYPE_PASSWORD;
    /**
     * Stays null until a captcha dialog has been shown.
     */
    private VerifyCaptchaDialog dialog;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.getxy();
    }

    /**
     * Back from registering, which logs in on its own: nothing is left to do here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (UserManager.getInstance().isLogin()) {
            finish();
        }
    }

    @OnClick(R.id.tv_login_type)
    public void switchLoginType() {
        // Flips the mode, for example from 1 (password) to 2 (SMS); toSms is computed before the
        // change so every view below follows the new mode.
        boolean toSms = mLoginType == TYPE_PASSWORD;
        mLoginType = toSms ? TYPE_SMS : TYPE_PASSWORD;
        // Cleared so a typed password does not stay in the code field, and the other way round.
        etPsw.setText("");
        etPsw.setHint(toSms ? "请输入验证码" : "请输入密码");
        // The SMS code takes digits only, and the password variation masks the text.
        etPsw.setInputType(toSms ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The countdown that sends a code is shown only in SMS mode.
        mCountDownTextView.setVisibility(toSms ? View.VISIBLE : View.GONE);
        tvLoginType.setText(toSms ? "密码登录" : "验证码登录");
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode() {
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String phone = etPhone.getText().toString();
        String secret = etPsw.getText().toString();
        // The agreement checkbox is checked first, then the phone, then the input; only the first
        // failure is toasted.
        if (!loginCheck.isChecked()) {
            ToastUtils.showShort(this, "须得同意协议");
        } else if (!MatchUtil.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(secret)) {
            // The empty-input message names the field according to the current mode.
            ToastUtils.showShort(this, mLoginType == TYPE_PASSWORD ? "密码不能为空" : "验证码不能为空");
        } else {
            // The same input goes out as a password or as a code, and mLoginType tells the two
            // apart.
            mPresenter.doLogin(phone, secret, mLoginType);
        }
    }

    @OnClick(R.id.tv_register)
    public void gotoRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_forget_pwd)
    public void gotoForgetPwd() {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.tv_reg_protocol)
    public void readRegProtocol() {
        mPresenter.getRegisterProtocol();
    }

    @OnClick(R.id.tv_reg_protocol2)
    public void readRegProtocol2() {
        mPresenter.getRegisterProtocol2();
    }

    @OnClick(R.id.tv_reg_protocol3)
    public void readRegProtocol3() {
        mPresenter.getRegisterProtocol3();
    }

    @Override
    public void onGetXYComplete(HttpRespond<List<XYBean>> respond) {
        // On any result but 1 the agreement titles keep the state the layout gave them.
        if (respond.result != 1) {
            return;
        }
        TextView[] titles = {reg_protocol, reg_protocol2, reg_protocol3};
        // Pairs entries with the three titles by position; entries past the third are skipped, and
        // a title with no entry is left alone.
        for (int i = 0; i < respond.data.size() && i < titles.length; i++) {
            XYBean xyBean = respond.data.get(i);
            // Only entries whose enable value is the string "1" are shown; the others are not
            // hidden here.
            if ("1".equals(xyBean.getEnable())) {
                titles[i].setVisibility(View.VISIBLE);
                titles[i].setText(xyBean.getTitle());
            }
        }
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        dialog = VerifyCaptchaDialog.newInstance(etPhone.getText().toString(), respond.data == null ? null : respond.data.img,
                new VerifyCaptchaDialog.OnVerifyListener() {
                    @Override
                    public void onVerify(String phone, String captcha) {
                        etPhone.setText(phone);
                        mPresenter.getSmsCode(phone, captcha);
                    }
                });
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            // dialog is null if no captcha dialog has been shown in this activity, hence the
            // check.
            if (dialog != null) {
                dialog.dismiss();
            }
            // The countdown starts only on result 1, when the SMS was sent.
            mCountDownTextView.startCountDown(60);
        }
    }

    /**
     * Saves the login as the register screen does.
     */
    @Override
    public void onLoginComplete(HttpRespond<LoginData> respond) {
        // fill_info is true only when is_info is 1.
        UserManager.getInstance().saveBoolean("fill_info", respond.data.is_info == 1);
        // The phone saved is the field's text when the reply arrives, not a value taken from the
        // reply.
        UserManager.getInstance().saveLoginData(etPhone.getText().toString(), respond.data.token);
        // The iv and key from the reply are kept under safe_iv and safe_key.
        SPUtils.put(this, "safe_iv", respond.data.iv);
        SPUtils.put(this, "safe_key", respond.data.key);
        ToastUtils.showShort(this, "恭喜您，登录成功");
        finish();
    }

    @Override
    public void onLoginFailed(HttpRespond<LoginData> respond) {
        ToastUtils.showShort(this, respond.message);
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData regProtocol) {
        // The replies for all three agreement links arrive here and open the web view with the
        // returned title and contents.
        startActivity(MyWebViewActivity.getIntent(this, regProtocol.getTitle(), regProtocol.getContents()));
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
        ToastUtils.showShort(this, "网络连接失败");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
