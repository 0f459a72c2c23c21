/*
 * Takes a withdrawal amount, checks it against the balance passed in by the caller, and submits it
 * through the presenter. The balance text arrives under EXTRA_BALANCE and is parsed once in
 * initView. Each button press parses the typed amount the same way. onWithdrawSubmitted then uses
 * the reply's result code to choose between warning about the token, just showing the message, or
 * closing with RESULT_OK.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.WithdrawPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.WithdrawView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.math.BigDecimal;

/**
 * Withdraws from the wallet: the amount must be above zero and not above the withdrawable sum the
 * wallet hands over.
 */
public class WithdrawActivity extends BaseMvpActivity<WithdrawView, WithdrawPresenter> implements WithdrawView {
    /**
     * The withdrawable sum, as text.
     */
    public static final String EXTRA_BALANCE = "balance";

    @BindView(R.id.tv_withdraw_balance)
    TextView tvBalance;
    @BindView(R.id.et_withdraw_money)
    EditText etMoney;

    private BigDecimal mBalance;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initView() {
        // A missing or unparsable extra becomes zero, after which every positive amount fails the
        // balance check.
        mBalance = amount(getIntent().getStringExtra(EXTRA_BALANCE));
        tvBalance.setText(getString(R.string.proxy_withdrawable, mBalance.toPlainString()));
    }

    @Override
    protected void initData() {
    }

    /**
     * Any parse failure yields zero, including null text, whose trim() throws
     * NullPointerException: "12.50" gives 12.50 and "abc" gives 0.
     */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    @OnClick(R.id.btn_withdraw)
    public void onWithdrawClick() {
        BigDecimal money = amount(etMoney.getText().toString());
        if (money.signum() <= 0) {
            ToastUtils.showShort(this, "请输入正确的提现金额");
        } else if (money.compareTo(mBalance) > 0) {
            ToastUtils.showShort(this, "提现金额超过可提现余额");
        } else {
            // toPlainString keeps exponent notation out of the request: an input of 1E+3 is sent
            // as 1000.
            mPresenter.withdraw(money.toPlainString());
        }
    }

    @Override
    public void onWithdrawSubmitted(HttpRespond respond) {
        // Result -1 is handled as an expired login, and the reply's own message is not shown.
        if (respond.result == -1) {
            onTokenInvalidate();
            return;
        }
        ToastUtils.showShort(this, respond.message);
        if (respond.result == 1) {
            // Tells the caller the withdrawal went through before closing.
            setResult(RESULT_OK);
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
