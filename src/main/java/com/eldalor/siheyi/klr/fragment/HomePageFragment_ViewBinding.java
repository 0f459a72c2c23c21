/*
 * Binds HomePageFragment's views with ButterKnife. The constructor finds eight required views in
 * source and assigns them to the fragment's fields. It then sets debouncing click listeners that
 * send the banner and the small text to onApply, the back button to onBackHome and the
 * notification row to gotoCommonNewsPage. Each of the four clicked views is kept in its own field
 * so unbind can remove its listener. unbind also nulls every bound field and rejects a second
 * call.
 */
package com.eldalor.siheyi.klr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View viewBanner;

  private View viewSmall;

  private View viewBack;

  private View viewNotification;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if an id is absent from source or its view is
    // not of the given class, so the layout must hold each of these ids with a matching type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    target.mRvLoanHot = Utils.findRequiredViewAsType(source, R.id.rv_loan_hot, "field 'mRvLoanHot'", RecyclerView.class);
    target.mIv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIv_banner'", ImageView.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.ltv_common_news, "field 'mLooperTextView'", LooperTextView.class);
    target.ll_chanpin = Utils.findRequiredViewAsType(source, R.id.ll_chanpin, "field 'll_chanpin'", LinearLayout.class);
    target.ll_homepage = Utils.findRequiredViewAsType(source, R.id.ll_homepage, "field 'll_homepage'", LinearLayout.class);
    target.rl_klr_home = Utils.findRequiredViewAsType(source, R.id.rl_klr_home, "field 'rl_klr_home'", ScrollView.class);
    // The banner and the small text both call onApply, but each keeps its own field because unbind
    // clears their listeners separately.
    view = Utils.findRequiredView(source, R.id.banner, "method 'onApply'");
    viewBanner = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "method 'onApply'");
    viewSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackHome'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'gotoCommonNewsPage'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonNewsPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mSrRefresh = null;
    target.mRvLoanHot = null;
    target.mIv_banner = null;
    target.mLooperTextView = null;
    target.ll_chanpin = null;
    target.ll_homepage = null;
    target.rl_klr_home = null;

    // The listeners capture target, so removing them drops the views' references back to the
    // fragment.
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewSmall.setOnClickListener(null);
    viewSmall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
  }
}
