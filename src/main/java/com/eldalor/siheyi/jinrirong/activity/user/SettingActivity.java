/*
 * Uses two presenters on one screen. HomePresenter is the base-class presenter and serves only the
 * sign-out call, so the other HomeView callbacks here have empty bodies. UpdatePwdPresenter is
 * created as a field and attached and detached by this activity. The password change checks the
 * two fields the same way the reset screen does and sends the stored token with the new password.
 * Both fields are cleared on success. Sign-out ends in onSignOut, which wipes the local login and
 * closes the screen.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.UpdatePwdPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.UpdatePwdView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;

import java.util.List;

/**
 * The settings: change the password (UpdatePwdPresenter) and sign out (HomePresenter.signOut).
 */
public class SettingActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView, UpdatePwdView {
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    EditText etPwdNewConfirm;

    /**
     * Not the base-class presenter, so its view is attached in initView and detached in onDestroy
     * by hand.
     */
    private final UpdatePwdPresenter mUpdatePwdPresenter = new UpdatePwdPresenter();

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mUpdatePwdPresenter.attachView(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_change_pwd)
    public void changePwd() {
        String pwd = etPwdNew.getText().toString();
        // An empty password is rejected before the comparison. Only a non-empty, matching pair is
        // sent.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "密码不能为空");
        } else if (!pwd.equals(etPwdNewConfirm.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
        } else {
            // The token is read from UserManager at click time, so it reflects the current login.
            mUpdatePwdPresenter.changePwd(UserManager.getInstance().getToken(), pwd);
        }
    }

    @OnClick(R.id.btn_sign_out)
    public void signOut() {
        // The answer arrives in onSignOut whatever its result.
        mPresenter.signOut();
    }

    @Override
    public void onChangePwdSucceed(String message) {
        ToastUtils.showShort(this, message);
        // Both fields are emptied only on success, so after a failure the user can retry without
        // retyping.
        etPwdNew.setText("");
        etPwdNewConfirm.setText("");
    }

    @Override
    public void onChangePwdFailed(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * The login is cleared here whatever the server answers: an expired session is gone as well.
     */
    @Override
    public void onSignOut(HttpRespond respond) {
        UserManager.getInstance().clearLoginData();
        ToastUtils.showShort(this, "已退出登录");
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

    @Override
    protected void onDestroy() {
        // Matches the attachView in initView and runs before super.onDestroy.
        mUpdatePwdPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onGetBannerSucceed(List<HomeBanner> banners) {
    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation loanCategoryList) {
    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> recLoanList) {
    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loanList) {
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> newsList) {
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {
    }

    @Override
    public void onGetShStatus(HttpRespond respond) {
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
    }

    @Override
    public void showMineData(HttpRespond<String> respond) {
    }
}
