/*
 * Binds the product detail screen. Three lists, a group of text views, an image and a swipe
 * refresh container are stored in ProductDetailActivity, and the apply button calls applyNow. The
 * one-argument constructor searches from the activity's decor view. Lookups run in order and throw
 * on the first missing or mistyped id. After the single allowed unbind, the twelve fields are null
 * and the button no longer holds the activity.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * The apply button is kept here because the activity has no field for it, and unbind needs it to
   * clear the listener.
   */
  private View btnApplyView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'mRvCondition'", RecyclerView.class);
    target.mRvStrategy = Utils.findRequiredViewAsType(source, R.id.rv_strategy, "field 'mRvStrategy'", RecyclerView.class);
    target.mRvRequire = Utils.findRequiredViewAsType(source, R.id.rv_require, "field 'mRvRequire'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The field mIvIcon is bound to the id iv_img, so the field name does not match its layout id;
    // renaming either one means changing this line.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvIcon'", ImageView.class);
    target.mTvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mTvPassRate'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // A missing btn_apply throws with a message naming applyNow.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyNow'");
    btnApplyView = view;
    // Debouncing stops a quick double tap from calling applyNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCondition = null;
    target.mRvStrategy = null;
    target.mRvRequire = null;
    target.mTvTitle = null;
    target.mTvDays = null;
    target.mTvApplyNum = null;
    target.mTvFee = null;
    target.mTvMoney = null;
    target.mIvIcon = null;
    target.mTvPassRate = null;
    target.mTvDesc = null;
    target.mRefreshLayout = null;

    // The listener is removed last, through this object's reference, after the activity fields are
    // cleared.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
