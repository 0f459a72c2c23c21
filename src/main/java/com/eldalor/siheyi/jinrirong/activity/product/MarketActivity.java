/*
 * Base for the loan-market screens. It wires the shared title bar's back button to finish and lets
 * subclasses set the bar title. It also answers the base view callbacks with defaults, of which
 * only a network failure shows anything. Subclasses override the empty loading hooks when they
 * have an indicator to drive.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.os.Bundle;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.common.utils.ToastUtils;

/**
 * A loan-supermarket screen: its title bar (market_bar) goes back and a failed request is told
 * with a toast.
 */
public abstract class MarketActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout in place after super.onCreate must contain tv_bar_back, or findViewById
        // returns null and this line throws.
        findViewById(R.id.tv_bar_back).setOnClickListener(v -> finish());
    }

    protected void setBarTitle(String title) {
        ((TextView) findViewById(R.id.tv_bar_title)).setText(title);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
