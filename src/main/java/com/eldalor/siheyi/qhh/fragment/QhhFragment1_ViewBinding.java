/*
 * Binds the home fragment's views from a given root into its fields and adds debounced click
 * handlers to the common news row, the message icon and the go-back icon. The news row and the
 * message icon are each looked up once, cast to their field type and also kept as plain views. The
 * go-back icon has no field and is kept only for its listener. Unbind nulls all eighteen fields,
 * detaches the three listeners and throws if called again.
 */
package com.eldalor.siheyi.qhh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

public class QhhFragment1_ViewBinding implements Unbinder {
  private QhhFragment1 target;

  /**
   * The news row, held so unbind can detach the listener set on it.
   */
  private View llCommonNewsView;

  /**
   * The message icon, held so unbind can detach its listener.
   */
  private View ivMsgView;

  /**
   * The go-back icon, which has no fragment field; this is its only reference.
   */
  private View ivGobackView;

  /**
   * There is no one-argument form, so the caller must pass a root that holds every id below. A
   * missing or mistyped view makes its lookup throw, and any fields assigned before that point
   * stay set.
   */
  @UiThread
  public QhhFragment1_ViewBinding(QhhFragment1 target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // newMsg is typed as a plain View, so no cast check is made for it.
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
    target.mIv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIv_banner'", ImageView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.ll_common_news, "field 'llCommonNews' and method 'gotoCommonNewsPage'");
    // castView checks that the found view is a LinearLayout before assigning it. The same object
    // is kept untyped for unbind.
    target.llCommonNews = Utils.castView(view, R.id.ll_common_news, "field 'llCommonNews'", LinearLayout.class);
    llCommonNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonNewsPage();
      }
    });
    target.pingu = Utils.findRequiredViewAsType(source, R.id.pingu, "field 'pingu'", LinearLayout.class);
    target.moreV = Utils.findRequiredViewAsType(source, R.id.moreV, "field 'moreV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'gotoMessage'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    target.fl_home_qhh = Utils.findRequiredViewAsType(source, R.id.fl_home_qhh, "field 'fl_home_qhh'", FrameLayout.class);
    target.rl_qhh_sh = Utils.findRequiredViewAsType(source, R.id.rl_qhh_sh, "field 'rl_qhh_sh'", RelativeLayout.class);
    // The go-back icon only has a click handler, so unbind clears no fragment field for it.
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'getGoBack'");
    ivGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getGoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QhhFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind fails the check above.
    this.target = null;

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
    target.mIv_banner = null;
    target.llCommonNews = null;
    target.pingu = null;
    target.moreV = null;
    target.ivMsg = null;
    target.fl_home_qhh = null;
    target.rl_qhh_sh = null;

    // Listeners are removed through the kept views because the fragment's fields are already null
    // here. Detaching them also drops each listener's captured reference to the fragment.
    llCommonNewsView.setOnClickListener(null);
    llCommonNewsView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivGobackView.setOnClickListener(null);
    ivGobackView = null;
  }
}
