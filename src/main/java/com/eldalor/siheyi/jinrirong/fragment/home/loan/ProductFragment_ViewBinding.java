/*
 * Connects ProductFragment to its layout. Two list views and two refresh containers are stored in
 * the fragment, and two separate show-more texts both route clicks to onShowMoreClick. The
 * constructor keeps those two clickable views in this object so unbind can remove their listeners
 * after nulling the fragment's fields. A second unbind throws.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldalor.siheyi.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View showMoreProductView;

  private View showMoreProductReView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The fragment holds both a SwipeRefreshLayout and a SmartRefreshLayout, each found through
    // its own layout id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more_product, "method 'onShowMoreClick'");
    showMoreProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClick();
      }
    });
    // Second entry point to the same handler, so a change to onShowMoreClick affects both texts.
    view = Utils.findRequiredView(source, R.id.tv_show_more_product_re, "method 'onShowMoreClick'");
    showMoreProductReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecommend = null;
    target.mRvProduct = null;
    target.mSwipeRefreshLayout = null;
    target.refreshLayout = null;

    // The fragment has no fields for these two views, so these saved references are the only way
    // to detach their listeners.
    showMoreProductView.setOnClickListener(null);
    showMoreProductView = null;
    showMoreProductReView.setOnClickListener(null);
    showMoreProductReView = null;
  }
}
