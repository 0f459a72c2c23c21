/*
 * Collects a new password twice, checks both fields on the device, and hands it with the "phone"
 * extra of the launching intent to ResetPwdPresenter. The presenter's answer comes back through
 * onResetPwdDone. Loading and network-failure callbacks map onto the base activity's dialog and a
 * toast.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.ResetPwdPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.ResetPwdView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

/**
 * Second step of a forgotten password: the new password twice for the phone ForgetPwdActivity
 * checked (extra "phone").
 */
public class ResetPwdActivity extends BaseMvpActivity<ResetPwdView, ResetPwdPresenter> implements ResetPwdView {
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    EditText etPwdNewConfirm;
    @BindView(R.id.btn_done)
    Button btnDone;

    @Override
    protected ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The checks run in order. An empty first field stops before the comparison, so a blank pair
     * reports emptiness rather than a mismatch. Only a non-empty, matching pair reaches the
     * presenter, and the phone extra is read at click time rather than stored.
     */
    @OnClick(R.id.btn_done)
    public void onDoneClick() {
        String pwd = etPwdNew.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "密码不能为空");
        } else if (!pwd.equals(etPwdNewConfirm.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
        } else {
            mPresenter.submitNewPwd(getIntent().getStringExtra("phone"), pwd);
        }
    }

    /**
     * The server message is shown for every result. The screen stays open for any result other
     * than 1, so the user can correct the input and tap again.
     */
    @Override
    public void onResetPwdDone(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            finish();
        }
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
