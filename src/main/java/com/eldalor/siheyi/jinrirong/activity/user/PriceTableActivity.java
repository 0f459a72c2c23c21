/*
 * Shows the two price-table images. initData requests the price list, and showPriceTable checks
 * the reply and loads the image URLs of its first two entries with Glide into the two image views.
 * Failures only toast.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.PriceTablePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.PriceTableView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.PriceBean;

import java.util.List;

/**
 * The two price-table images of the price list.
 */
public class PriceTableActivity extends BaseMvpActivity<PriceTableView, PriceTablePresenter> implements PriceTableView {
    @BindView(R.id.iv_table1)
    ImageView ivTable1;
    @BindView(R.id.iv_table2)
    ImageView ivTable2;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_price_table;
    }

    @Override
    protected PriceTablePresenter createPresenter() {
        return new PriceTablePresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.getPriceTable();
    }

    @Override
    public void showPriceTable(HttpRespond<List<PriceBean>> respond) {
        // Needs a result of 1 and at least two entries; otherwise the reply's message is toasted
        // and nothing is loaded. For example, a successful reply with only one entry still takes
        // this branch.
        if (respond.result != 1 || respond.data == null || respond.data.size() < 2) {
            ToastUtils.showShort(this, respond.message);
            return;
        }
        // Entry 0 goes to the first table and entry 1 to the second; any later entries are
        // ignored.
        Glide.with(this).load(respond.data.get(0).img).into(ivTable1);
        Glide.with(this).load(respond.data.get(1).img).into(ivTable2);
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
    }
}
