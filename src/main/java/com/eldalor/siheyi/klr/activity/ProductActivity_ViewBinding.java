/*
 * Binds ProductActivity's five view fields to views found by id, and clears them again on unbind.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Without a source view, the lookup runs under the activity window's decor view, so it covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at bind time and
    // names the field in the message.
    target.mIv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIv_banner'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    target.mRvLoanHot = Utils.findRequiredViewAsType(source, R.id.rv_loan_hot, "field 'mRvLoanHot'", RecyclerView.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.ltv_common_news, "field 'mLooperTextView'", LooperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIv_banner = null;
    target.mScrollView = null;
    target.mSrRefresh = null;
    target.mRvLoanHot = null;
    target.mLooperTextView = null;
  }
}
