/*
 * Drives the loan home screen through HomePresenter. getHomeData fires the banner, category,
 * recommended, hot-loan and news requests, plus the message flag for a logged-in user, and each
 * onGet…Succeed callback fills only its own widget, so the results can arrive in any order.
 * Product taps record a statistic before opening the detail screen. The apply buttons request the
 * audit status, and onGetShStatus then swaps the two top-level containers (rl_home out, fl_home
 * in); onBackHome swaps them back. Pull-to-refresh reruns the whole load, and the spinner stops on
 * the hot-loan result or on hideLoadingView.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.CreditCardCenterMoreActivity;
import com.eldalor.siheyi.jinrirong.activity.product.ProductDetailActivity;
import com.eldalor.siheyi.jinrirong.activity.product.ProductListActivity;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.activity.user.QueryCreditActivity;
import com.eldalor.siheyi.jinrirong.adpter.LoanAdapter;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.credit_card.Bank;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan supermarket's home page (rl_home): banner, news ticker, loan categories, credit-card
 * categories (banks), recommended platforms, city and message flag. Applying shows the product
 * panel (fl_home) in place: the audit status and the hot loans; back returns to the home page.
 */
public class HomePage1Fragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.view_new_msg) View newMsg;
    @BindView(R.id.rv_loan_category) RecyclerView mRvLoanCategory;
    @BindView(R.id.cb_banner) ConvenientBanner mCbBanner;
    @BindView(R.id.rv_credit_card_category) RecyclerView mRvCreditCardCategory;
    @BindView(R.id.rv_loan_hot) RecyclerView mRvLoanHot;
    @BindView(R.id.rv_loan_platform) RecyclerView mRvLoanPlatform;
    @BindView(R.id.sv_custom) CustomScrollView mScrollView;
    @BindView(R.id.fl_title_bg) FrameLayout mFlTitleBg;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.ltv_common_news) LooperTextView mLooperTextView;
    @BindView(R.id.rl_home) ScrollView mRl_home;
    @BindView(R.id.fl_home) LinearLayout mFl_home;
    @BindView(R.id.iv_back) ImageView mIv_back;
    @BindView(R.id.iv_banner) ImageView mIv_banner;
    @BindView(R.id.ll_common_news) LinearLayout llCommonNews;
    @BindView(R.id.pingu) LinearLayout pingu;
    @BindView(R.id.moreV) TextView moreV;
    @BindView(R.id.iv_msg) ImageView ivMsg;
    @BindView(R.id.ll_homepage1) LinearLayout ll_homepage1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page1, container, false);
        ButterKnife.bind(this, view);
        // The grids show 4 loan categories, 3 banks and 2 recommended platforms per row; the hot
        // loans form a single column.
        mRvLoanCategory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvCreditCardCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvLoanPlatform.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvLoanHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull reruns every home request, not just the hot list.
        mSrRefresh.setOnRefreshListener(this::getHomeData);
        return view;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
    }

    /**
     * The first load happens here rather than in onCreateView, since initData is left empty.
     */
    @Override
    protected void lazyLoadData() {
        getHomeData();
    }

    private void getHomeData() {
        getPresenter().getBanner();
        getPresenter().getLoanCategory();
        getPresenter().getRecommendLoanList();
        getPresenter().getHotLoanList();
        getPresenter().getCommonNews();
        // The message flag needs a token, so a logged-out user simply gets no dot update.
        if (UserManager.getInstance().isLogin()) {
            getPresenter().getMessageFlag(UserManager.getInstance().getToken());
        }
    }

    /**
     * The statistic is sent before the detail screen starts, and it uses the same product ID the
     * screen is opened with.
     */
    private void openProduct(LoanProduct product) {
        getPresenter().productStatistics(product.getID());
        startActivity(ProductDetailActivity.getIntent(getActivity(), product.getID()));
    }

    @Override
    public void onGetBannerSucceed(final List<HomeBanner> banners) {
        // Each page gets its own BannerHolder. A page tap opens the web view with that banner's
        // title and url, looked up by position in the same list that was handed to the banner, and
        // the pages turn every 4000 ms.
        mCbBanner.setPages(BannerHolder::new, banners)
                .setOnItemClickListener(position -> startActivity(MyWebViewActivity.getIntent(getActivity(),
                        banners.get(position).title, banners.get(position).url)))
                .startTurning(4000);
    }

    /**
     * createView must run before UpdateUI, since mImage is only set there; one holder serves one
     * page.
     */
    private static class BannerHolder implements Holder<HomeBanner> {
        private ImageView mImage;

        @Override
        public View createView(Context context) {
            mImage = new ImageView(context);
            mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImage;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBanner data) {
            MarketAdapter.image(mImage, data.img);
        }
    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {
        // The city label comes from the same response as both category lists.
        tvCity.setText(data.location);
        // Loan categories are given no image getter, only the name. A tap opens the product list
        // filtered by that category's ID and name.
        mRvLoanCategory.setAdapter(new MarketAdapter<LoanCateAndLocation.Cate>(data.loanCate, null, c -> c.name, null)
                .setOnItemClick(c -> startActivity(ProductListActivity.getIntent(getActivity(), c.ID, c.name))));
        // Banks show their image and name, and a tap opens the card centre for that bank's ID.
        mRvCreditCardCategory.setAdapter(new MarketAdapter<Bank>(data.cardCate, b -> b.img, b -> b.name, null)
                .setOnItemClick(b -> startActivity(CreditCardCenterMoreActivity.getIntent(getActivity(), b.ID))));
    }

    @Override
    public void onGetRecommendLoanListSucceed(final List<LoanProduct> recLoanList) {
        // Recommended platforms show image, name and money, and a tap goes through openProduct so
        // the statistic is counted.
        mRvLoanPlatform.setAdapter(new MarketAdapter<LoanProduct>(recLoanList, LoanProduct::getImg, LoanProduct::getName,
                LoanProduct::getMoney).setOnItemClick(this::openProduct));
    }

    @Override
    public void onGetHotLoanListSucceed(final List<LoanProduct> loanList) {
        // Only this result stops the pull spinner on success; the other callbacks leave it
        // running.
        mSrRefresh.setRefreshing(false);
        LoanAdapter adapter = new LoanAdapter(getActivity(), loanList);
        // The click gives a position, which is resolved against the same list the adapter was
        // built from.
        adapter.setOnItemClick(position -> openProduct(loanList.get(position)));
        mRvLoanHot.setAdapter(adapter);
    }

    @Override
    public void onGetCommonNewsSucceed(final List<CommonNews> newsList) {
        // Titles keep the order of newsList; an empty list gives the ticker an empty list.
        List<String> titles = new ArrayList<>();
        for (CommonNews news : newsList) {
            titles.add(news.getTitle());
        }
        mLooperTextView.setTipList(titles);
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {
        // data is read only when result is 1, because the && stops at a failed result. The dot
        // shows only when flag is also 1.
        newMsg.setVisibility(respond.result == 1 && respond.data.flag == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The audit status: 0 under review, 1 failed, 2 passed show the product panel with it; -1 is
     * an expired login.
     */
    @Override
    public void onGetShStatus(HttpRespond respond) {
        // An expired login is handled here even though the view's onTokenInvalidate is left empty.
        if (respond.result == -1) {
            UserManager.getInstance().clearLoginData();
            ToastUtils.showShort(getActivity(), "登录已失效，请重新登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Anything other than 0, 1 or 2 would overrun the three-entry arrays below, so it changes
        // nothing.
        if (respond.result < 0 || respond.result > 2) {
            return;
        }
        // The status picks matching entries from two parallel arrays. For example, result 2 takes
        // the third colour and the text "审核已通过".
        mIv_banner.setImageDrawable(new ColorDrawable(new int[]{0xFFFFA000, 0xFFE53935, 0xFF43A047}[respond.result]));
        ((TextView) getView().findViewById(R.id.tv_market_audit)).setText(new String[]{"资料审核中", "审核未通过",
                "审核已通过"}[respond.result]);
        // fl_home and rl_home are never visible together; this shows the product panel and hides
        // the home page.
        mFl_home.setVisibility(View.VISIBLE);
        mRl_home.setVisibility(View.GONE);
        // The scroll view is reset to its top so the panel opens at its start rather than at an
        // old offset.
        mScrollView.scrollTo(0, 0);
    }

    @OnClick(R.id.iv_back)
    public void onBackHome() {
        mRl_home.setVisibility(View.VISIBLE);
        mFl_home.setVisibility(View.GONE);
    }

    /**
     * Both apply images share this path. A logged-out user goes to login, and otherwise the panel
     * opens only once onGetShStatus gets a status.
     */
    @OnClick({R.id.iv_dai, R.id.iv_sanbu})
    public void getDai() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        getPresenter().getShStatus();
    }

    @OnClick(R.id.ll_common_news)
    public void gotoCommonNewsPage() {
        getPresenter().addPoint("message");
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    @OnClick(R.id.iv_msg)
    public void gotoMessage() {
        // The dot is cleared locally at the moment of the tap, without asking the server again.
        newMsg.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    @OnClick(R.id.moreV)
    public void moreV() {
        // Category taps pass a category's ID and name; this link passes ID 0 and no name.
        startActivity(ProductListActivity.getIntent(getActivity(), 0, null));
    }

    @OnClick(R.id.pingu)
    public void pingu() {
        startActivity(new Intent(getActivity(), QueryCreditActivity.class));
    }

    /**
     * These HomeView callbacks serve other screens; this page never requests them.
     */
    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
    }

    @Override
    public void onSignOut(HttpRespond respond) {
    }

    @Override
    public void showMineData(HttpRespond<String> respond) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        // This stops the pull spinner when a request ends without reaching
        // onGetHotLoanListSucceed.
        mSrRefresh.setRefreshing(false);
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(getActivity(), "网络连接失败，请稍后重试");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
