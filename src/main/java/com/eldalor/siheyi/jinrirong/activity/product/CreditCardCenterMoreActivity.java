/*
 * Lists credit cards page by page, filtered by bank, card type, currency and year fee. load
 * records the requested page and asks the presenter for it with the current filters. The reply
 * arrives in OnGetCreditCardRecommendListSucceed, which replaces the list for page 1 or appends to
 * it otherwise, and only then advances mPage. A pull on the SwipeRefreshLayout reloads page 1,
 * while the SmartRefreshLayout is used only to load more. Each filter dialog writes its field and
 * reloads from page 1, and the bank list from the presenter feeds both the bank dialog and the
 * starting bank's label.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.CreditCardCenterPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.CreditCardCenterView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.model.CreditCard;
import com.eldalor.siheyi.jinrirong.model.credit_card.Bank;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * All credit cards, narrowed by bank, card type, currency and year fee (0 for any); pull to
 * refresh, scroll on to load the next page; a card opens its detail.
 */
public class CreditCardCenterMoreActivity extends MarketActivity<CreditCardCenterView, CreditCardCenterPresenter> implements CreditCardCenterView {
    @BindView(R.id.rv_credit_card) RecyclerView mRvCreditCard;
    /**
     * Refresh is turned off for this layout in initView, so it serves only load-more; sr_refresh
     * below handles pull-to-refresh.
     */
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_choose_bank) FrameLayout mFlChooseBank;
    @BindView(R.id.fl_choose_card_type) FrameLayout mFlChooseCard;
    @BindView(R.id.fl_choose_coin_type) FrameLayout mFlChooseMoney;
    @BindView(R.id.fl_choose_year_fee) FrameLayout mFlChooseYearFee;

    private final MarketAdapter<CreditCard> mAdapter = new MarketAdapter<CreditCard>(null, c -> c.img, c -> c.name, c -> c.intro);
    private List<Bank> mBanks = new ArrayList<>();
    /**
     * Filter values sent with every request. mBank holds a bank ID, the other three hold a dialog
     * index, and 0 means no narrowing for each of them.
     */
    private int mBank;
    private int mType;
    private int mCoin;
    private int mFee;
    /**
     * The last page that loaded successfully; load-more asks for mPage + 1.
     */
    private int mPage;
    /**
     * The page of the latest request. On success it decides between clearing and appending, and it
     * becomes mPage.
     */
    private int mRequested;

    /**
     * bank: the bank the list starts narrowed to, 0 for all.
     */
    public static Intent getIntent(Context context, int bank) {
        return new Intent(context, CreditCardCenterMoreActivity.class).putExtra("bank", bank);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_card_center_more;
    }

    @Override
    protected CreditCardCenterPresenter createPresenter() {
        return new CreditCardCenterPresenter();
    }

    @Override
    protected void initView() {
        setBarTitle("信用卡中心");
        mBank = getIntent().getIntExtra("bank", 0);
        mRvCreditCard.setLayoutManager(new LinearLayoutManager(this));
        mRvCreditCard.setAdapter(mAdapter.setOnItemClick(c -> startActivity(CreditCardDetailActivity.getIntent(this, c.ID))));
        mRefreshLayout.setOnRefreshListener(() -> load(1));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
    }

    @Override
    protected void initData() {
        mPresenter.getCreditCardBankList();
        load(1);
    }

    private void load(int page) {
        mRequested = page;
        mPresenter.getCreditCardRecommendList(mBank, mType, mCoin, mFee, page);
    }

    @Override
    public void OnGetQuickOpenCardListSucceed(List<CreditCard> list) {
    }

    @Override
    public void OnGetCreditCardRecommendListSucceed(List<CreditCard> list) {
        // A page-1 reply replaces the list, so a refresh or a new filter drops the old cards.
        if (mRequested == 1) {
            mAdapter.getData().clear();
        }
        // mPage moves only here, so after a failed load-more it is unchanged and the next scroll
        // asks for the same page again.
        mPage = mRequested;
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
        // A short page ends paging. If PAGE_SIZE were 10, a reply of 7 cards would disable
        // load-more until a later full page enables it again.
        refreshLayout.setEnableLoadMore(list.size() == CreditCardCenterPresenter.PAGE_SIZE);
        if (mAdapter.getItemCount() == 0) {
            ToastUtils.showShort(this, "暂无符合条件的信用卡");
        }
    }

    @Override
    public void onGetCreditCardBankListSucceed(List<Bank> list) {
        mBanks = list;
        // Only a bank whose ID equals the starting mBank puts its name on the bank filter; if no
        // bank matches, the filter keeps its layout text.
        for (Bank bank : list) {
            if (bank.ID == mBank) {
                label(mFlChooseBank, bank.name);
            }
        }
    }

    @Override
    public void hideLoadingView() {
        // Stops both indicators, because either a pull refresh or a load-more may be waiting.
        mRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.fl_choose_bank)
    public void chooseBank() {
        // Slot 0 is the all-banks choice, so bank i sits at index i + 1. Picking index 3 sets
        // mBank to mBanks.get(2).ID, and picking index 0 sets it to 0.
        String[] names = new String[mBanks.size() + 1];
        names[0] = "全部银行";
        for (int i = 0; i < mBanks.size(); i++) {
            names[i + 1] = mBanks.get(i).name;
        }
        choose(mFlChooseBank, names, i -> mBank = i == 0 ? 0 : mBanks.get(i - 1).ID);
    }

    @OnClick(R.id.fl_choose_card_type)
    public void chooseCardType() {
        // The chosen index becomes mType directly; for example, 金卡 at index 2 sets mType to 2.
        choose(mFlChooseCard, new String[]{"全部卡种", "普卡", "金卡", "白金卡"}, i -> mType = i);
    }

    @OnClick(R.id.fl_choose_coin_type)
    public void chooseCoinType() {
        choose(mFlChooseMoney, new String[]{"全部币种", "人民币", "双币"}, i -> mCoin = i);
    }

    @OnClick(R.id.fl_choose_year_fee)
    public void chooseYearFee() {
        choose(mFlChooseYearFee, new String[]{"全部年费", "免年费", "有年费"}, i -> mFee = i);
    }

    private interface OnChosen {
        void onChosen(int which);
    }

    /**
     * Offers the choices; the one taken sets its filter, shows on the filter and reloads page 1.
     */
    private void choose(FrameLayout filter, String[] choices, OnChosen chosen) {
        // The filter field is set before load(1), so the request carries the new value.
        new AlertDialog.Builder(this).setItems(choices, (dialog, which) -> {
            chosen.onChosen(which);
            label(filter, choices[which]);
            load(1);
        }).show();
    }

    /**
     * Expects the filter's first child to be a TextView; the cast fails with any other kind of
     * view.
     */
    private static void label(FrameLayout filter, String text) {
        ((TextView) filter.getChildAt(0)).setText(text);
    }
}
