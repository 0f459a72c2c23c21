/*
 * Fills the credit-card tab from CreditCardCenterPresenter. lazyLoadData, which pull-to-refresh
 * also runs, fires three independent requests whose callbacks each fill their own part: the bank
 * slots, the quick-open list and the recommended list. The bank list is kept in mBanks, so the
 * card1 to card3 taps can map a slot index to a bank ID. Both card lists share one adapter
 * builder, and a tap on a card opens its detail screen.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.CreditCardCenterMoreActivity;
import com.eldalor.siheyi.jinrirong.activity.product.CreditCardDetailActivity;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.CreditCardCenterPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.CreditCardCenterView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.model.CreditCard;
import com.eldalor.siheyi.jinrirong.model.credit_card.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit-card tab: three banks (card1-3) that open the card centre narrowed to the bank, the
 * quick-open cards, the recommended cards (folded and unfolded by the toggle), and the more page.
 */
public class HomePage5Fragment extends BaseMvpFragment<CreditCardCenterView, CreditCardCenterPresenter> implements CreditCardCenterView {
    @BindView(R.id.rv_card) RecyclerView mRecyclerView1;
    @BindView(R.id.rv_card2) RecyclerView mRecyclerView2;
    @BindView(R.id.iv_1) ImageView mIv1;
    @BindView(R.id.iv_2) ImageView mIv2;
    @BindView(R.id.iv_pointer) ImageView mIvPointer;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.iv_3) ImageView mIv3;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout mRefreshLayout;
    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3}) List<TextView> mTvTitleList;
    @BindViews({R.id.tv_sub1, R.id.tv_sub2, R.id.tv_sub3}) List<TextView> mTvSubList;

    /**
     * Starts empty, so bank taps made before the list arrives open nothing; it is replaced whole
     * on each load.
     */
    private List<Bank> mBanks = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page5, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull reloads all three lists; hideLoadingView stops the spinner.
        mRefreshLayout.setOnRefreshListener(this::lazyLoadData);
        return view;
    }

    @Override
    protected CreditCardCenterPresenter createPresenter() {
        return new CreditCardCenterPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().getCreditCardBankList();
        getPresenter().getQuickOpenCardList();
        // The recommended list is requested with fixed arguments each time.
        getPresenter().getCreditCardRecommendList(0, 0, 0, 0, 1);
    }

    /**
     * Each card shows its image, name and intro, and a tap opens the card's detail screen by ID.
     */
    private MarketAdapter<CreditCard> cards(List<CreditCard> list) {
        return new MarketAdapter<CreditCard>(list, c -> c.img, c -> c.name, c -> c.intro)
                .setOnItemClick(c -> startActivity(CreditCardDetailActivity.getIntent(getActivity(), c.ID)));
    }

    @Override
    public void OnGetQuickOpenCardListSucceed(List<CreditCard> list) {
        mRecyclerView1.setAdapter(cards(list));
    }

    @Override
    public void OnGetCreditCardRecommendListSucceed(List<CreditCard> list) {
        mRecyclerView2.setAdapter(cards(list));
    }

    @Override
    public void onGetCreditCardBankListSucceed(List<Bank> list) {
        // The whole list is kept, but only the first three banks get a slot.
        mBanks = list;
        ImageView[] icons = {mIv1, mIv2, mIv3};
        // The loop stops at whichever is shorter, the three slots or the list. For example, with 2
        // banks, slot 3 keeps its layout content.
        for (int i = 0; i < icons.length && i < list.size(); i++) {
            MarketAdapter.image(icons[i], list.get(i).img);
            mTvTitleList.get(i).setText(list.get(i).name);
            mTvSubList.get(i).setText(list.get(i).intro);
        }
    }

    private void openBank(int index) {
        // An index past the loaded banks is ignored, so an empty slot does nothing when tapped.
        if (index < mBanks.size()) {
            startActivity(CreditCardCenterMoreActivity.getIntent(getActivity(), mBanks.get(index).ID));
        }
    }

    @OnClick(R.id.ll_card1)
    public void card1() {
        openBank(0);
    }

    @OnClick(R.id.ll_card2)
    public void card2() {
        openBank(1);
    }

    @OnClick(R.id.ll_card3)
    public void card3() {
        openBank(2);
    }

    @OnClick(R.id.ll_toggle_list)
    public void toggleList() {
        // Anything not VISIBLE, including INVISIBLE, counts as hidden, so the toggle then shows
        // the list. The pointer sits at 0° while the list is open and at 180° while it is folded.
        boolean show = mRecyclerView2.getVisibility() != View.VISIBLE;
        mRecyclerView2.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvPointer.setRotation(show ? 0 : 180);
    }

    @OnClick({R.id.tv_more_1, R.id.tv_more_2})
    public void gotoMorePage() {
        // Both more links open the card centre with bank ID 0, unlike the slots, which pass a
        // loaded bank's ID.
        startActivity(CreditCardCenterMoreActivity.getIntent(getActivity(), 0));
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        // Called once a request ends, it stops the pull spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(getActivity(), "网络连接失败，请稍后重试");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
