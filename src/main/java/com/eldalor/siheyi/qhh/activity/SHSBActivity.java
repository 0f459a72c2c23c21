/*
 * Shows a screen with a close icon and an apply button, and both handlers end the activity. The
 * base MVP activity gets its layout from setContentLayoutRes and its presenter from
 * createPresenter.
 */
package com.eldalor.siheyi.qhh.activity;

import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.presenter.AuditStatusPresenter;
import com.eldalor.siheyi.klr.view.AuditStatusView;

public class SHSBActivity extends BaseMvpActivity<AuditStatusView, AuditStatusPresenter> implements AuditStatusView {

    @Override
    protected AuditStatusPresenter createPresenter() {
        return new AuditStatusPresenter();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_shsb;
    }

    @Override
    protected void initView() {

        // The meaning of the 0 and false arguments is set by the base class's
        // requestTranslucentStatusBar.
        requestTranslucentStatusBar(0, false);
    }

    @OnClick( R.id.iv_finish)
    public void onFinish(){
        finish();
    }

    /**
     * Like onFinish, applying only closes the screen; nothing here calls the presenter.
     */
    @OnClick(R.id.btn_apply)
    public void onApply() {
        finish();
    }

    @Override
    public void onGetShStatus(HttpRespond data) {

    }


}
