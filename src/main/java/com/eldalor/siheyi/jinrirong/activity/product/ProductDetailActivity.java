/*
 * Shows one loan product fetched by id and opens its application page. The id travels in the
 * intent built by getIntent(Context, int), and initData reads it back and asks the presenter. The
 * presenter calls showLoadingView before the request and hideLoadingView on the reply, so those
 * two drive the pull-to-refresh spinner. A successful reply fills every field and the three line
 * lists, and is kept for the apply button.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.ProductDetailPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.ProductDetailView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;

/**
 * One loan product: amount, term, fee, applicants, pass rate, its conditions, tips and the papers
 * it asks for; apply opens the product's page.
 */
public class ProductDetailActivity extends MarketActivity<ProductDetailView, ProductDetailPresenter> implements ProductDetailView {
    @BindView(R.id.rv_condition) RecyclerView mRvCondition;
    @BindView(R.id.rv_strategy) RecyclerView mRvStrategy;
    @BindView(R.id.rv_require) RecyclerView mRvRequire;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_days) TextView mTvDays;
    @BindView(R.id.tv_apply_num) TextView mTvApplyNum;
    @BindView(R.id.tv_fee) TextView mTvFee;
    @BindView(R.id.tv_money) TextView mTvMoney;
    @BindView(R.id.iv_img) ImageView mIvIcon;
    @BindView(R.id.tv_pass_rate) TextView mTvPassRate;
    @BindView(R.id.tv_desc) TextView mTvDesc;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout mRefreshLayout;

    private LoanProduct mProduct;

    /**
     * Static helper with a different signature from Activity.getIntent(); the id goes under the
     * key that initData reads back.
     */
    public static Intent getIntent(Context context, int id) {
        return new Intent(context, ProductDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    protected void initView() {
        setBarTitle("产品详情");
        mRvCondition.setLayoutManager(new LinearLayoutManager(this));
        mRvStrategy.setLayoutManager(new LinearLayoutManager(this));
        mRvRequire.setLayoutManager(new LinearLayoutManager(this));
        // A pull re-runs initData, so a refresh is the same request as the first load.
        mRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        // Without an id extra the request is made for id 0.
        mPresenter.getProductDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onGetProductDetailSucceed(LoanProduct product) {
        // Kept so applyNow can read the page address; it stays null until the first successful
        // reply.
        mProduct = product;
        mTvTitle.setText(product.getName());
        MarketAdapter.image(mIvIcon, product.getImg());
        mTvMoney.setText(product.getMoney());
        mTvDays.setText(product.getDays());
        mTvFee.setText(product.getRate());
        mTvApplyNum.setText(product.getApplyNum() + "人已申请");
        mTvPassRate.setText("通过率 " + product.getPassRate());
        mTvDesc.setText(product.getIntro());
        // A new adapter is set on each reply, so a refresh replaces the lists rather than adding
        // to them.
        mRvCondition.setAdapter(MarketAdapter.lines(product.getCondition()));
        mRvStrategy.setAdapter(MarketAdapter.lines(product.getStrategy()));
        mRvRequire.setAdapter(MarketAdapter.lines(product.getRequire()));
    }

    @OnClick(R.id.btn_apply)
    public void applyNow() {
        // Before any successful reply there is nothing to open, so the tap is ignored.
        if (mProduct != null) {
            startActivity(MyWebViewActivity.getIntent(this, mProduct.getName(), mProduct.getOpenurl()));
        }
    }

    @Override
    public void showLoadingView() {
        // Overrides the base's empty hooks so the presenter's loading calls start and stop the
        // refresh spinner.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingView() {
        mRefreshLayout.setRefreshing(false);
    }
}
