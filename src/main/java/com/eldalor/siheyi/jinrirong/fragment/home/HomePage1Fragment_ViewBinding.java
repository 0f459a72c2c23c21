/*
 * Connects a HomePage1Fragment to the views in its inflated layout. The constructor looks up each
 * required view by id in source and stores it in a fragment field, then attaches click listeners
 * that call the fragment's handler methods. Each view that gets a listener is also kept in this
 * object's own fields so that unbind() can later detach it. unbind() may run once after
 * construction; it clears the fragment's view fields and every listener.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

public class HomePage1Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private HomePage1Fragment target;

  /**
   * These hold only the views that carry a click listener, so unbind() can remove each one;
   * ivDaiView and ivSanbuView have no matching fragment field.
   */
  private View ivBackView;
  private View llCommonNewsView;
  private View pinguView;
  private View moreVView;
  private View ivMsgView;
  private View ivDaiView;
  private View ivSanbuView;

  @UiThread
  public HomePage1Fragment_ViewBinding(final HomePage1Fragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, and copied into its holder field before the next
    // lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type, and the quoted description names the field in that message; fields
    // set before such a failure stay set.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Typed as plain View, so no cast is checked.
    target.newMsg = Utils.findRequiredView(source, R.id.view_new_msg, "field 'newMsg'");
    target.mRvLoanCategory = Utils.findRequiredViewAsType(source, R.id.rv_loan_category, "field 'mRvLoanCategory'", RecyclerView.class);
    target.mCbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mCbBanner'", ConvenientBanner.class);
    target.mRvCreditCardCategory = Utils.findRequiredViewAsType(source, R.id.rv_credit_card_category, "field 'mRvCreditCardCategory'", RecyclerView.class);
    target.mRvLoanHot = Utils.findRequiredViewAsType(source, R.id.rv_loan_hot, "field 'mRvLoanHot'", RecyclerView.class);
    target.mRvLoanPlatform = Utils.findRequiredViewAsType(source, R.id.rv_loan_platform, "field 'mRvLoanPlatform'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    target.mFlTitleBg = Utils.findRequiredViewAsType(source, R.id.fl_title_bg, "field 'mFlTitleBg'", FrameLayout.class);
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.ltv_common_news, "field 'mLooperTextView'", LooperTextView.class);
    target.mRl_home = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'mRl_home'", ScrollView.class);
    target.mFl_home = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'mFl_home'", LinearLayout.class);
    // Lookup and cast are split because this view also gets a listener, and the description names
    // both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIv_back' and method 'onBackHome'");
    target.mIv_back = Utils.castView(view, R.id.iv_back, "field 'mIv_back'", ImageView.class);
    ivBackView = view;
    // The listener captures the final target parameter, so the view keeps the fragment reachable
    // until unbind() removes the listener; DebouncingOnClickListener drops repeated clicks that
    // arrive in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
    target.mIv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIv_banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_news, "field 'llCommonNews' and method 'gotoCommonNewsPage'");
    target.llCommonNews = Utils.castView(view, R.id.ll_common_news, "field 'llCommonNews'", LinearLayout.class);
    llCommonNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonNewsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.pingu, "field 'pingu' and method 'pingu'");
    target.pingu = Utils.castView(view, R.id.pingu, "field 'pingu'", LinearLayout.class);
    // The holder is named pinguView after the id, field and method pingu; unbind() must release
    // the same holder.
    pinguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingu();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreV, "field 'moreV' and method 'moreV'");
    target.moreV = Utils.castView(view, R.id.moreV, "field 'moreV'", TextView.class);
    moreVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreV();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'gotoMessage'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    target.ll_homepage1 = Utils.findRequiredViewAsType(source, R.id.ll_homepage1, "field 'll_homepage1'", LinearLayout.class);
    // iv_dai and iv_sanbu are bound only for clicks, and both call the same getDai() handler.
    view = Utils.findRequiredView(source, R.id.iv_dai, "method 'getDai'");
    ivDaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDai();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sanbu, "method 'getDai'");
    ivSanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDai();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1Fragment target = this.target;
    // this.target is nulled right after the check, so any second call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views from a destroyed layout.
    target.tvCity = null;
    target.newMsg = null;
    target.mRvLoanCategory = null;
    target.mCbBanner = null;
    target.mRvCreditCardCategory = null;
    target.mRvLoanHot = null;
    target.mRvLoanPlatform = null;
    target.mScrollView = null;
    target.mFlTitleBg = null;
    target.mSrRefresh = null;
    target.mLooperTextView = null;
    target.mRl_home = null;
    target.mFl_home = null;
    target.mIv_back = null;
    target.mIv_banner = null;
    target.llCommonNews = null;
    target.pingu = null;
    target.moreV = null;
    target.ivMsg = null;
    target.ll_homepage1 = null;

    // Removing each listener drops the view's reference to the fragment captured in the
    // constructor; every holder is non-null here because a constructor that returned has set all
    // of them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCommonNewsView.setOnClickListener(null);
    llCommonNewsView = null;
    pinguView.setOnClickListener(null);
    pinguView = null;
    moreVView.setOnClickListener(null);
    moreVView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivDaiView.setOnClickListener(null);
    ivDaiView = null;
    ivSanbuView.setOnClickListener(null);
    ivSanbuView = null;
  }
}
