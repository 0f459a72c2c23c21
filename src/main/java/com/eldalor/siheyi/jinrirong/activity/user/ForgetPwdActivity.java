/*
 * Resets a forgotten password in its first step: the phone is checked locally, a captcha dialog
 * gates the SMS request, and a confirmed SMS code moves on to ResetPwdActivity. Tapping the
 * countdown asks the presenter for a captcha. showCaptchaDialog opens the dialog with that image,
 * and the dialog's answer sends the SMS request. onSendSmsComplete closes the dialog and starts
 * the countdown only on result 1. The next button sends phone and code to be checked, and a result
 * of 1 from that check hands the phone over and closes this screen.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.common.widget.CountDownTextView;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.ForgetPwdPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.ForgetPwdView;
import com.eldalor.siheyi.jinrirong.dialog.VerifyCaptchaDialog;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

/**
 * First step of a forgotten password: the phone and its SMS code, checked before ResetPwdActivity
 * takes the new password.
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;

    /**
     * Set in showCaptchaDialog and dismissed in onSendSmsComplete once the SMS has been sent.
     */
    private VerifyCaptchaDialog dialog;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode() {
        // Rejects a bad phone before any request, so no captcha is fetched for it.
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.btn_next)
    public void nextStepToResetPwd() {
        // Checks run in order, phone and then code, and only the first failure is shown.
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etSmsCode.getText())) {
            ToastUtils.showShort(this, "验证码不能为空");
        } else {
            mPresenter.checkSmsCode(etPhone.getText().toString(), etSmsCode.getText().toString());
        }
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> respond) {
        // A reply without data passes a null image to the dialog instead of failing here.
        dialog = VerifyCaptchaDialog.newInstance(etPhone.getText().toString(), respond.data == null ? null : respond.data.img,
                new VerifyCaptchaDialog.OnVerifyListener() {
                    @Override
                    public void onVerify(String phone, String captcha) {
                        // The field takes the phone the dialog reports, so the field and the SMS
                        // request hold the same number.
                        etPhone.setText(phone);
                        mPresenter.getSmsCode(phone, captcha);
                    }
                });
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        // On any other result the dialog stays open for another try, and the toast above has
        // already shown the server's message.
        if (respond.result == 1) {
            dialog.dismiss();
            mCountDownTextView.startCountDown(60);
        }
    }

    @Override
    public void onCheckSmsCodeDone(HttpRespond respond) {
        if (respond.result != 1) {
            ToastUtils.showShort(this, respond.message);
            return;
        }
        // The phone is read from the field again here, so ResetPwdActivity gets whatever the field
        // holds now under the "phone" extra.
        startActivity(new Intent(this, ResetPwdActivity.class).putExtra("phone", etPhone.getText().toString()));
        finish();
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
