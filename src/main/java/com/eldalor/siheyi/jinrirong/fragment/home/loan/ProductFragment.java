/*
 * Loads two product lists, the recommended ones and pages of products to promote, and shows each
 * through a trimmed copy holding at most FEW items until "show more" is tapped. The reply handlers
 * fill the full lists mProducts and mRecommended. update rebuilds the shown lists that the
 * adapters hold. A swipe-down reloads both from page 1. Pulling up asks for the next page, but
 * only after "show more" and only while the last page was full.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.LoanProductPromoteActivity;
import com.eldalor.siheyi.jinrirong.adpter.TextRowAdapter;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter.ProductPresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.ProductView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The products to promote and the recommended ones. Each list shows its first few until "show
 * more"; pulling down reloads both, pulling up loads the next page of 10 to promote.
 */
public class ProductFragment extends BaseMvpFragment<ProductView, ProductPresenter> implements ProductView {
    /**
     * Rows shown per list before "show more".
     */
    private static final int FEW = 3;

    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private final List<ProductBean> mProducts = new ArrayList<>();
    private final List<ProductBean> mRecommended = new ArrayList<>();
    /**
     * The adapters render these shown lists, never the full ones, so every change to a full list
     * must be followed by update.
     */
    private final List<ProductBean> mShownProducts = new ArrayList<>();
    private final List<ProductBean> mShownRecommended = new ArrayList<>();
    /**
     * Set by "show more" and never cleared here, so later reloads keep showing full lists.
     */
    private boolean mShowAll;
    /**
     * Whether the last page of products was full (10 rows), kept so "show more" can enable pulling
     * up.
     */
    private boolean mMore;
    private int mPage = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proxy_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    protected void initData() {
        TextRowAdapter.Texts<ProductBean> texts = new TextRowAdapter.Texts<ProductBean>() {
            @Override
            public String[] of(ProductBean item) {
                // Every row shows the name, a fixed commission label and the product's money
                // value.
                return new String[]{item.name, getString(R.string.proxy_commission), item.money};
            }
        };
        mRvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        MarketAdapter.OnItemClick<ProductBean> promote = new MarketAdapter.OnItemClick<ProductBean>() {
            @Override
            public void onItemClick(ProductBean item) {
                // Tapping a row in either list opens the promotion screen for that product's ID.
                startActivity(LoanProductPromoteActivity.getIntent(getActivity(), item.ID));
            }
        };
        mRvRecommend.setAdapter(new TextRowAdapter<>(mShownRecommended, texts).setOnItemClick(promote));
        mRvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvProduct.setAdapter(new TextRowAdapter<>(mShownProducts, texts).setOnItemClick(promote));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lazyLoadData();
            }
        });
        // Pulling up starts disabled and is turned on only by onShowMoreClick or by a reply while
        // all items are shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadProducts(mPage + 1);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Recommended items are always asked for as page 1; their reply neither reads nor changes
        // mPage.
        getPresenter().getProducts(true, 1);
        loadProducts(1);
    }

    private void loadProducts(int page) {
        // Set before the request so showProductLists knows to clear on page 1 and a failure can
        // step it back.
        mPage = page;
        getPresenter().getProducts(false, page);
    }

    @OnClick({R.id.tv_show_more_product, R.id.tv_show_more_product_re})
    public void onShowMoreClick() {
        mShowAll = true;
        getView().findViewById(R.id.tv_show_more_product).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_show_more_product_re).setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(mMore);
        update();
    }

    private void update() {
        mShownProducts.clear();
        // Takes the first min(FEW, size) items: with 5 products three are shown, and with 2
        // products both are.
        mShownProducts.addAll(mShowAll ? mProducts : mProducts.subList(0, Math.min(FEW, mProducts.size())));
        mShownRecommended.clear();
        mShownRecommended.addAll(mShowAll ? mRecommended : mRecommended.subList(0, Math.min(FEW, mRecommended.size())));
        mRvProduct.getAdapter().notifyDataSetChanged();
        mRvRecommend.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showProductLists(HttpRespond<List<ProductBean>> respond) {
        mSwipeRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadMore();
        if (respond.result != 1) {
            // A failed page steps mPage back, never below 1, so the next pull-up asks for the same
            // page again.
            mPage = Math.max(1, mPage - 1);
            ToastUtils.showShort(getActivity(), respond.message);
            return;
        }
        if (mPage == 1) {
            mProducts.clear();
        }
        mProducts.addAll(respond.data);
        // Exactly 10 rows means another page may follow; fewer ends paging.
        mMore = respond.data.size() == 10;
        refreshLayout.setEnableLoadMore(mShowAll && mMore);
        update();
    }

    @Override
    public void showRecProductLists(HttpRespond<List<ProductBean>> respond) {
        if (respond.result == 1) {
            mRecommended.clear();
            mRecommended.addAll(respond.data);
            update();
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        refreshLayout.finishLoadMore();
        // Stops both refresh indicators and steps the page back, never below 1, as a failed
        // product reply does.
        mPage = Math.max(1, mPage - 1);
        ToastUtils.showShort(getActivity(), getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
    }
}
