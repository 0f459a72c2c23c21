/*
 * Shows the promotion page for one loan product using two presenters. LoanPresenter, created and
 * attached by hand, supplies the top picture, and the activity's own presenter supplies the
 * promote info. initData fires both requests, and pull-to-refresh simply calls initData again.
 * showPromoteInfo fills the product header, the rank list, three text lists and up to three pay
 * tiers. The button passes the same product id on to the poster screen.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.LoanProductPromotePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.LoanProductPromoteView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.LoanPresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.LoanView;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.RankListBean;

import java.util.List;

/**
 * Promoting one loan product: the top picture (LoanPresenter), the product, the earners' rank, how
 * it is settled, how to take part, the pay and its three tiers; the button makes the poster.
 */
public class LoanProductPromoteActivity extends MarketActivity<LoanProductPromoteView, LoanProductPromotePresenter>
        implements LoanProductPromoteView, LoanView {
    @BindView(R.id.iv_top_img) ImageView ivTopImg;
    @BindView(R.id.iv_product) ImageView ivProduct;
    @BindView(R.id.tv_product) TextView tvProduct;
    @BindView(R.id.ll_rank) LinearLayout llRank;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.rv_rank) RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_jiesuan) RecyclerView mRvJieSuan;
    @BindView(R.id.rv_canyufangshi) RecyclerView mRvCanYuFangShi;
    @BindView(R.id.rv_gongzijieshao) RecyclerView mRvGongZiJieShao;
    @BindView(R.id.tv_one_label) TextView mTvOneLabel;
    @BindView(R.id.tv_one_base) TextView mTvOneBase;
    @BindView(R.id.tv_one_total) TextView mTvOneTotal;
    @BindView(R.id.tv_two_label) TextView mTvTwoLabel;
    @BindView(R.id.tv_two_base) TextView mTvTwoBase;
    @BindView(R.id.tv_two_extra) TextView mTvTwoExtra;
    @BindView(R.id.tv_two_total) TextView mTvTwoTotal;
    @BindView(R.id.tv_three_label) TextView mTvThreeLabel;
    @BindView(R.id.tv_three_base) TextView mTvThreeBase;
    @BindView(R.id.tv_three_extra) TextView mTvThreeExtra;
    @BindView(R.id.tv_three_total) TextView mTvThreeTotal;
    @BindView(R.id.tv_base_salary) TextView mTvBaseSalary;
    @BindView(R.id.tv_up_salary) TextView mTvUpSalary;

    /**
     * A second presenter alongside mPresenter; this activity attaches it in initView and detaches
     * it in onDestroy.
     */
    private final LoanPresenter mLoanPresenter = new LoanPresenter();
    /**
     * Read once in initView. A missing extra gives 0, which is then sent with each request and to
     * the poster screen.
     */
    private int mProductId;

    public static Intent getIntent(Context context, int productId) {
        return new Intent(context, LoanProductPromoteActivity.class).putExtra("productId", productId);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_loan_product_promote;
    }

    @Override
    protected LoanProductPromotePresenter createPresenter() {
        return new LoanProductPromotePresenter();
    }

    @Override
    protected void initView() {
        setBarTitle("产品推广");
        mProductId = getIntent().getIntExtra("productId", 0);
        // Attaches this activity as the LoanView that receives showTopImg.
        mLoanPresenter.attachView(this);
        // The rank list and the three text lists all stack vertically.
        for (RecyclerView list : new RecyclerView[]{mRecyclerView, mRvJieSuan, mRvCanYuFangShi, mRvGongZiJieShao}) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        // A pull re-runs both requests, not just the promote info.
        mRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        mLoanPresenter.getTopImg();
        mPresenter.getPromoteInfo(mProductId);
    }

    @Override
    public void showTopImg(HttpRespond<List<HomeBanner>> respond) {
        // Only the first banner is used. A failed or empty reply leaves the picture unchanged and
        // shows no message.
        if (respond.result == 1 && respond.data != null && !respond.data.isEmpty()) {
            MarketAdapter.image(ivTopImg, respond.data.get(0).img);
        }
    }

    @Override
    public void showPromoteInfo(HttpRespond<RankListBean> info) {
        // Unlike the poster screen, a non-1 result here only shows the message and never opens
        // login.
        if (info.result != 1) {
            ToastUtils.showShort(this, info.message);
            return;
        }
        RankListBean r = info.data;
        MarketAdapter.image(ivProduct, r.img);
        tvProduct.setText(r.name);
        tvDate.setText(r.date);
        // The rank block is hidden when there are no earners, that is, when the rank list is null
        // or empty.
        llRank.setVisibility(r.rank == null || r.rank.isEmpty() ? View.GONE : View.VISIBLE);
        // Each row shows the earner's name and the commission as "佣金 <money> 元".
        mRecyclerView.setAdapter(new MarketAdapter<RankListBean.Rank>(r.rank, null, k -> k.name, k -> "佣金 " + k.money + " 元"));
        mRvJieSuan.setAdapter(MarketAdapter.lines(r.settle));
        mRvCanYuFangShi.setAdapter(MarketAdapter.lines(r.join));
        mRvGongZiJieShao.setAdapter(MarketAdapter.lines(r.salary));
        // Each row of views is label, base, extra, total. Tier one has no extra view, so its slot
        // is null and is skipped below.
        TextView[][] tiers = {{mTvOneLabel, mTvOneBase, null, mTvOneTotal},
                {mTvTwoLabel, mTvTwoBase, mTvTwoExtra, mTvTwoTotal}, {mTvThreeLabel, mTvThreeBase, mTvThreeExtra, mTvThreeTotal}};
        // The loop is bounded by both the three rows and the reply. With two tiers, only rows one
        // and two change and row three keeps its old text; a fourth tier is ignored.
        for (int i = 0; i < tiers.length && i < r.tiers.size(); i++) {
            RankListBean.Tier t = r.tiers.get(i);
            tiers[i][0].setText(t.label);
            tiers[i][1].setText(t.base);
            if (tiers[i][2] != null) {
                tiers[i][2].setText(t.extra);
            }
            tiers[i][3].setText(t.total);
        }
        mTvBaseSalary.setText(r.baseSalary);
        mTvUpSalary.setText(r.upSalary);
    }

    @OnClick(R.id.btn_generate_qr_code)
    public void generateQrCode() {
        startActivity(GenerateProductPromotePosterActivity.getIntent(this, mProductId));
    }

    @Override
    public void showLoadingView() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingView() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // The loan presenter is released here before super.onDestroy, matching the attach in
        // initView.
        mLoanPresenter.detachView();
        super.onDestroy();
    }
}
