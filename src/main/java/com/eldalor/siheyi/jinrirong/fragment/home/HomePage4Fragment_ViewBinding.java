/*
 * Binds views from the fragment's inflated layout onto fields of a HomePage4Fragment, wires click
 * handlers, and undoes all of it in unbind. The constructor looks up each view by resource ID
 * inside the given root. It assigns typed references straight to the fragment's fields and
 * attaches debounced click listeners that forward to fragment methods. Views that only carry a
 * listener are kept in this object's own fields, because unbind has no root view to search again
 * and must still clear those listeners. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.RoundImageView;
import com.eldalor.siheyi.jinrirong.widget.MyWaveView2;

public class HomePage4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the binding as already
   * released, which unbind checks to reject a second call.
   */
  private HomePage4Fragment target;

  /**
   * Holds the query-credit row so unbind can remove its listener; the same row is also stored on
   * the fragment as rlQueryCredit. The fields below follow this pattern, one per view that gets a
   * click listener.
   */
  private View rlQueryCreditView;

  private View rlRkdView;

  private View rlProxyView;

  private View rlRecommendView;

  private View flUserInfoView;

  private View llWalletView;

  private View llWallet2View;

  private View llTotalIncomeView;

  private View llMemberInfoView;

  private View llPriceTableView;

  private View ivMsgView;

  private View llHelpView;

  private View llWechatKefuView;

  private View llWechatQrView;

  private View llContactUsView;

  private View llSettingView;

  /**
   * Runs on the UI thread, as the annotation states, since it touches views. A required lookup
   * throws IllegalStateException if its ID is absent from source or, for a typed lookup, if the
   * view has the wrong class. The message names the field or method from the description string. A
   * layout missing any of these IDs therefore fails here rather than leaving a null field.
   */
  @UiThread
  public HomePage4Fragment_ViewBinding(final HomePage4Fragment target, View source) {
    this.target = target;

    View view;
    // newMsg stays a plain View, so no cast is checked; every other field here uses the typed
    // lookup.
    target.newMsg = Utils.findRequiredView(source, R.id.view_new_msg, "field 'newMsg'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    target.tvBillable = Utils.findRequiredViewAsType(source, R.id.tv_billable, "field 'tvBillable'", TextView.class);
    target.tvRkdName = Utils.findRequiredViewAsType(source, R.id.tv_rkd_name, "field 'tvRkdName'", TextView.class);
    target.tvRkdDes = Utils.findRequiredViewAsType(source, R.id.tv_rkd_des, "field 'tvRkdDes'", TextView.class);
    target.tvProxyName = Utils.findRequiredViewAsType(source, R.id.tv_proxy_name, "field 'tvProxyName'", TextView.class);
    target.tvProxyDes = Utils.findRequiredViewAsType(source, R.id.tv_proxy_des, "field 'tvProxyDes'", TextView.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvRecommendDes = Utils.findRequiredViewAsType(source, R.id.tv_recommend_des, "field 'tvRecommendDes'", TextView.class);
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name, "field 'tvCreditName'", TextView.class);
    target.tvCreditDes = Utils.findRequiredViewAsType(source, R.id.tv_credit_des, "field 'tvCreditDes'", TextView.class);
    // The description names both the field and the handler because this single lookup feeds both;
    // castView then checks the type against RelativeLayout without searching again.
    view = Utils.findRequiredView(source, R.id.rl_query_credit, "field 'rlQueryCredit' and method 'onRlClick'");
    target.rlQueryCredit = Utils.castView(view, R.id.rl_query_credit, "field 'rlQueryCredit'", RelativeLayout.class);
    rlQueryCreditView = view;
    // Debouncing listeners share one enabled flag. A click on any bound view blocks clicks on all
    // of them until a re-enable posted to the main thread runs, so a double tap cannot fire a
    // handler twice. The handler receives the clicked view, and the same onRlClick serves all four
    // rows below, so the fragment must tell them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rkd, "field 'rlRkd' and method 'onRlClick'");
    target.rlRkd = Utils.castView(view, R.id.rl_rkd, "field 'rlRkd'", RelativeLayout.class);
    rlRkdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_proxy, "field 'rlProxy' and method 'onRlClick'");
    target.rlProxy = Utils.castView(view, R.id.rl_proxy, "field 'rlProxy'", RelativeLayout.class);
    rlProxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onRlClick'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    // These three are bound only as fields, with no listener, so they get no entry among this
    // object's view fields.
    target.llFirstTwo = Utils.findRequiredViewAsType(source, R.id.ll_first_two_level, "field 'llFirstTwo'", LinearLayout.class);
    target.llSecondTwo = Utils.findRequiredViewAsType(source, R.id.ll_second_two_level, "field 'llSecondTwo'", LinearLayout.class);
    target.mMyWaveView2 = Utils.findRequiredViewAsType(source, R.id.wv_wave, "field 'mMyWaveView2'", MyWaveView2.class);
    // From here on the views are not stored on the fragment at all; they are found only to attach
    // a listener, and the kept reference exists solely for unbind. Each one maps to its own
    // no-argument fragment method.
    view = Utils.findRequiredView(source, R.id.fl_user_info, "method 'gotoLogin'");
    flUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'gotoMoney'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet2, "method 'gotoMoney2'");
    llWallet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoney2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_income, "method 'gotoIncome'");
    llTotalIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_info, "method 'gotoMemberInfo'");
    llMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMemberInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_table, "method 'PriceTable'");
    llPriceTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PriceTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'gotoMsg'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'gotoHelp'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_kefu, "method 'gotoWechatKeFu'");
    llWechatKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWechatKeFu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_qr, "method 'gotoWechatQR'");
    llWechatQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWechatQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'gotoContactUs'");
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'gotoSetting'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read the target into a local, then null the field before clearing, so a second call finds
    // null and throws instead of clearing the fragment twice.
    HomePage4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so the fragment can
    // outlive its views without holding them.
    target.newMsg = null;
    target.ivAvatar = null;
    target.mRefreshLayout = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvTotal = null;
    target.tvSettled = null;
    target.tvBillable = null;
    target.tvRkdName = null;
    target.tvRkdDes = null;
    target.tvProxyName = null;
    target.tvProxyDes = null;
    target.tvRecommendName = null;
    target.tvRecommendDes = null;
    target.tvCreditName = null;
    target.tvCreditDes = null;
    target.rlQueryCredit = null;
    target.rlRkd = null;
    target.rlProxy = null;
    target.rlRecommend = null;
    target.llFirstTwo = null;
    target.llSecondTwo = null;
    target.mMyWaveView2 = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // tree back to the fragment; the view reference is then dropped too. These fields are used
    // without null checks, relying on the constructor having set every one.
    rlQueryCreditView.setOnClickListener(null);
    rlQueryCreditView = null;
    rlRkdView.setOnClickListener(null);
    rlRkdView = null;
    rlProxyView.setOnClickListener(null);
    rlProxyView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;
    flUserInfoView.setOnClickListener(null);
    flUserInfoView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llWallet2View.setOnClickListener(null);
    llWallet2View = null;
    llTotalIncomeView.setOnClickListener(null);
    llTotalIncomeView = null;
    llMemberInfoView.setOnClickListener(null);
    llMemberInfoView = null;
    llPriceTableView.setOnClickListener(null);
    llPriceTableView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llWechatKefuView.setOnClickListener(null);
    llWechatKefuView = null;
    llWechatQrView.setOnClickListener(null);
    llWechatQrView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
