/*
 * Pays a report order with one of four pay types. The order id and the price arrive as intent
 * extras. choose keeps the type and the selected check mark together and starts on type 1, and
 * onPayClick sends the token, the order and the type. onPayDone handles the reply: -1 means the
 * token is invalid, 1 returns the report as JSON in the result intent and closes the screen, and
 * any other result only shows the message.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.PayModePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.PayModeView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;
import com.google.gson.Gson;

/**
 * Pays the report order: one of four ways is chosen, and a paid order goes back to the report
 * screen with the report.
 */
public class PayModeActivity extends BaseMvpActivity<PayModeView, PayModePresenter> implements PayModeView {
    /**
     * Extra holding the order id sent to pay.
     */
    public static final String EXTRA_ORDER = "order";
    /**
     * Extra holding the price text shown in tv_price.
     */
    public static final String EXTRA_PRICE = "price";

    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_ali_state)
    ImageView ivAliState;
    @BindView(R.id.iv_wx_state)
    ImageView ivWxState;
    @BindView(R.id.iv_balance_state)
    ImageView ivBalanceState;
    @BindView(R.id.iv_cj_state)
    ImageView ivCjState;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * The chosen type, 1 to 4 by the row order used in choose.
     */
    private int mPayType;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_pay_mode;
    }

    @Override
    protected PayModePresenter createPresenter() {
        return new PayModePresenter();
    }

    @Override
    protected void initView() {
        tvPaymentName.setText(R.string.credit_pay_name);
        // The price extra is formatted into the credit_price string.
        tvPrice.setText(getString(R.string.credit_price, getIntent().getStringExtra(EXTRA_PRICE)));
        choose(1);
    }

    @Override
    protected void initData() {
    }

    private void choose(int payType) {
        mPayType = payType;
        // Selects only the check mark at index payType - 1; for example, type 3 selects
        // ivBalanceState.
        ImageView[] states = {ivAliState, ivWxState, ivBalanceState, ivCjState};
        for (int i = 0; i < states.length; i++) {
            states[i].setSelected(i + 1 == payType);
        }
    }

    @OnClick(R.id.rl_pay_by_ali)
    public void onAliPayClick() {
        choose(1);
    }

    @OnClick(R.id.rl_pay_by_wx)
    public void onWxPayClick() {
        choose(2);
    }

    @OnClick(R.id.rl_pay_by_balance)
    public void onBalancePayClick() {
        choose(3);
    }

    @OnClick(R.id.rl_pay_by_changjie)
    public void rl_pay_by_changjie() {
        choose(4);
    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        // Sends whatever type is selected at the tap; initView sets type 1, so a type is always
        // set.
        mPresenter.pay(UserManager.getInstance().getToken(), getIntent().getStringExtra(EXTRA_ORDER), mPayType);
    }

    @Override
    public void onPayDone(HttpRespond<QueryResultBean> respond) {
        // Handled before the toast, so an invalid token shows only the relogin message.
        if (respond.result == -1) {
            onTokenInvalidate();
            return;
        }
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            // The result data goes back as JSON under CreditInfoActivity.EXTRA_RESULT as this
            // activity's OK result.
            setResult(RESULT_OK, new Intent().putExtra(CreditInfoActivity.EXTRA_RESULT, new Gson().toJson(respond.data)));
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
        ToastUtils.showShort(this, getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
        ToastUtils.showShort(this, getString(R.string.credit_relogin));
    }
}
