/*
 * Shows one credit card's details, fetched by the id passed in through getIntent. initData asks
 * the presenter for the card. onGetCreditCardDetailSucceed then fills the header, the fee, points,
 * interest-free and level rows and the rights list, and keeps the card in mCard so submit can open
 * its application page in MyWebViewActivity.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.CreditCardDetailPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.CreditCardDetailView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.model.CreditCardDetail;

/**
 * One credit card: year fee, points, interest-free days, level, card organisation and its rights;
 * submit opens the card's application page.
 */
public class CreditCardDetailActivity extends MarketActivity<CreditCardDetailView, CreditCardDetailPresenter> implements CreditCardDetailView {
    @BindView(R.id.iv_cover) ImageView mIvCover;
    @BindView(R.id.tv_year_fee) TextView mTvYearFee;
    @BindView(R.id.tv_year_fee_desc) TextView mTvYearFeeDesc;
    @BindView(R.id.tv_jifen) TextView mTvJiFen;
    @BindView(R.id.tv_jifen_desc) TextView mTvJiFenDesc;
    @BindView(R.id.tv_mianxi) TextView mTvMianXi;
    @BindView(R.id.tv_mianxi_desc) TextView mTvMianXiDesc;
    @BindView(R.id.tv_level) TextView mTvLevel;
    @BindView(R.id.iv_organization) ImageView mIvOrganization;
    @BindView(R.id.rv_rights) RecyclerView mRvRights;

    /**
     * Null until the detail arrives, so submit does nothing before then.
     */
    private CreditCardDetail mCard;

    public static Intent getIntent(Context context, int id) {
        return new Intent(context, CreditCardDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_card_detail;
    }

    @Override
    protected CreditCardDetailPresenter createPresenter() {
        return new CreditCardDetailPresenter();
    }

    @Override
    protected void initView() {
        setBarTitle("信用卡详情");
        // Only the layout manager is set here; the rights adapter is created once the data
        // arrives.
        mRvRights.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // If the extra is missing, card 0 is requested.
        mPresenter.getCreditCardDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onGetCreditCardDetailSucceed(CreditCardDetail card) {
        mCard = card;
        // The bar title starts generic and is replaced by the card's name once the card loads.
        setBarTitle(card.name);
        MarketAdapter.image(mIvCover, card.img);
        MarketAdapter.image(mIvOrganization, card.orgImg);
        mTvYearFee.setText(card.yearFee);
        mTvYearFeeDesc.setText(card.yearFeeDesc);
        mTvJiFen.setText(card.jifen);
        mTvJiFenDesc.setText(card.jifenDesc);
        mTvMianXi.setText(card.mianxi);
        mTvMianXiDesc.setText(card.mianxiDesc);
        mTvLevel.setText(card.level);
        // A new adapter is built on each load, with no image getter, showing each right's title
        // and desc.
        mRvRights.setAdapter(new MarketAdapter<CreditCardDetail.Right>(card.rights, null, r -> r.title, r -> r.desc));
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (mCard != null) {
            // Passes the loaded card's name and url to the web page screen.
            startActivity(MyWebViewActivity.getIntent(this, mCard.name, mCard.url));
        }
    }
}
