/*
 * Shows the state of the user's audit. initData asks AuditStatusPresenter for the status with the
 * user's token, and onGetShStatus picks an image and one of two layouts from the result code. The
 * apply button, the finish icon and the back key all send the user to MainPageActivity in a
 * cleared task and finish this screen.
 */
package com.eldalor.siheyi.klr.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.presenter.AuditStatusPresenter;
import com.eldalor.siheyi.klr.view.AuditStatusView;

public class AuditStatusActivity extends BaseMvpActivity<AuditStatusView, AuditStatusPresenter> implements AuditStatusView {


    /**
     * Bound by AuditStatusActivity_ViewBinding.
     */
    @BindView(R.id.iv_auditstatus)
    ImageView iv_auditstatus;
    @BindView(R.id.rl_pro1)
    RelativeLayout rl_pro1;
    @BindView(R.id.rl_pro2)
    RelativeLayout rl_pro2;
    @BindView(R.id.tv_min)
    TextView tv_min;

    @Override
    protected AuditStatusPresenter createPresenter() {
        return new AuditStatusPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_audit_status;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives in onGetShStatus.
        mPresenter.getShStatus(UserManager.getInstance().getToken());
    }

    @OnClick(R.id.btn_apply)
    public void onApply() {
        Intent intent = new Intent(AuditStatusActivity.this, MainPageActivity.class);
        // Same navigation as onFinish and the back key, so the user never returns here from the
        // main page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.iv_finish)
    public void onFinish() {
        Intent intent = new Intent(AuditStatusActivity.this, MainPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the main page instead of the default finish. Other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(AuditStatusActivity.this, MainPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void onGetShStatus(HttpRespond httpRespond) {
        Log.i("TAG", "onGetShStatus: result:" + httpRespond.result + "   message:" + httpRespond.message);
        // Codes 1 and 2 both show rl_pro2 and clear tv_min, and differ only in the image. Code 0
        // shows rl_pro1 and leaves tv_min as it is. Any other code leaves the views unchanged.
        if (httpRespond.result == 1) {
            iv_auditstatus.setImageResource(R.mipmap.ic_audit_status1);
            rl_pro1.setVisibility(View.GONE);
            rl_pro2.setVisibility(View.VISIBLE);
            tv_min.setText("");

        } else if (httpRespond.result == 0) {
            iv_auditstatus.setImageResource(R.mipmap.ic_audit_status);
            rl_pro1.setVisibility(View.VISIBLE);
            rl_pro2.setVisibility(View.GONE);
        } else if (httpRespond.result == 2) {
            iv_auditstatus.setImageResource(R.mipmap.ic_audit_status2);
            rl_pro1.setVisibility(View.GONE);
            rl_pro2.setVisibility(View.VISIBLE);
            tv_min.setText("");

        }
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
}
