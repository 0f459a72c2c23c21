/*
 * Renders a credit-query result passed in as JSON and lets the user pay for the report or start a
 * new query. show parses the JSON and switches the screen between two states. When paid, it shows
 * the report and hides the pay button; when unpaid, it shows the price and the pay button. After a
 * successful payment, the returned result is rendered the same way.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;
import com.google.gson.Gson;

/**
 * The result of a credit query: the report once its order is paid, else the pay button.
 */
public class CreditInfoActivity extends BaseActivity {
    /**
     * The QueryResultBean, as JSON.
     */
    public static final String EXTRA_RESULT = "result";
    /**
     * Request code that marks the payment screen's reply in onActivityResult.
     */
    private static final int REQUEST_PAY = 1;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_query_again)
    Button btnQuery;
    @BindView(R.id.wv_web)
    WebView mWebView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private QueryResultBean mResult;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        show(getIntent().getStringExtra(EXTRA_RESULT));
    }

    private void show(String json) {
        mResult = new Gson().fromJson(json, QueryResultBean.class);
        mTvName.setText(mResult.name);
        mTvCardNo.setText(mResult.idcard);
        mTvPhone.setText(mResult.mobile);
        // Only an is_pay of 1 counts as paid; any other value shows the unpaid state.
        boolean paid = mResult.is_pay == 1;
        tvInfo.setText(paid ? getString(R.string.credit_report_ready) : getString(R.string.credit_report_unpaid, mResult.price));
        btnPay.setVisibility(paid ? View.GONE : View.VISIBLE);
        mLlContainer.setVisibility(paid ? View.VISIBLE : View.GONE);
        if (paid) {
            // With no base URL the page's base is about:blank, so relative links in the report
            // point nowhere.
            mWebView.loadDataWithBaseURL(null, mResult.report, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        startActivityForResult(new Intent(this, PayModeActivity.class)
                .putExtra(PayModeActivity.EXTRA_ORDER, mResult.id)
                .putExtra(PayModeActivity.EXTRA_PRICE, mResult.price), REQUEST_PAY);
    }

    @OnClick(R.id.btn_query_again)
    public void queryCreditAgain() {
        // CLEAR_TOP returns to a query screen already in the task, closing the screens above it,
        // instead of stacking another one.
        startActivity(new Intent(this, QueryCreditActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            // Reads the updated result JSON from the payment screen's reply, under this screen's
            // own key, and redraws.
            show(data.getStringExtra(EXTRA_RESULT));
        }
    }
}
