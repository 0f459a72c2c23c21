/*
 * Lists the loan products of one category page by page. initData asks for the first page. After
 * that, each scroll event that finds the list unable to scroll further down asks for the next
 * page, and showProductList appends the reply and advances the page count. mLoading keeps to one
 * request in flight, and mEnd stops requests once a short page arrives.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.ProductListPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.ProductListView;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProductBean;

import java.util.List;

/**
 * The loan products of one category (0 for all), a page more each time the list is scrolled to
 * its end; a product opens its detail.
 */
public class ProductListActivity extends MarketActivity<ProductListView, ProductListPresenter> implements ProductListView {
    @BindView(R.id.rv_product_list) RecyclerView rvProductList;

    /**
     * Each row shows the product image, its name, and its money and intro joined by two spaces.
     */
    private final MarketAdapter<ProductBean> mAdapter = new MarketAdapter<ProductBean>(null,
            p -> p.img, p -> p.name, p -> p.money + "  " + p.intro);
    private int mCate;
    /**
     * Number of the last page appended; it is 0 before any reply, so the first request asks for
     * page 1.
     */
    private int mPage;
    private boolean mLoading;
    private boolean mEnd;

    public static Intent getIntent(Context context, int cate, String title) {
        return new Intent(context, ProductListActivity.class).putExtra("cate", cate).putExtra("title", title);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_product_list;
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    protected void initView() {
        mCate = getIntent().getIntExtra("cate", 0);
        String title = getIntent().getStringExtra("title");
        setBarTitle(title == null ? "全部产品" : title);
        rvProductList.setLayoutManager(new LinearLayoutManager(this));
        rvProductList.setAdapter(mAdapter.setOnItemClick(p -> startActivity(ProductDetailActivity.getIntent(this, p.ID))));
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and also when the list is too
                // short to scroll at all.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadMore();
    }

    private void loadMore() {
        // onScrolled fires many times per gesture; without these checks each call would send
        // another request.
        if (!mLoading && !mEnd) {
            mLoading = true;
            mPresenter.getProductList(mCate, mPage + 1);
        }
    }

    @Override
    public void showProductList(HttpRespond<List<ProductBean>> respond) {
        mLoading = false;
        // A failed reply leaves mPage unchanged, so the next scroll retries the same page.
        if (respond.result != 1) {
            ToastUtils.showShort(this, respond.message);
            return;
        }
        mPage++;
        // A page shorter than PAGE_SIZE is taken as the last, e.g. 13 rows of 20; after a full
        // page of exactly 20, one more request is made.
        mEnd = respond.data.size() < ProductListPresenter.PAGE_SIZE;
        mAdapter.getData().addAll(respond.data);
        mAdapter.notifyDataSetChanged();
        // Checked after appending, so the toast appears only when no page so far has held any
        // product.
        if (mAdapter.getItemCount() == 0) {
            ToastUtils.showShort(this, "暂无相关产品");
        }
    }

    @Override
    public void hideLoadingView() {
        // Clears the in-flight flag so that a later scroll can ask again.
        mLoading = false;
    }
}
