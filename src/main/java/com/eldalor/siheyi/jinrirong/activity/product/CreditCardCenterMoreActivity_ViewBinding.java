/*
 * Looks up the views of the more-credit-cards screen in a view tree, stores them in
 * CreditCardCenterMoreActivity fields, and routes taps on four filter frames to the activity's
 * choose methods. The activity-only constructor passes the window's decor view to the two-argument
 * constructor, which does all lookups and listener wiring. This object keeps the activity and the
 * four tapped frames until unbind. unbind may run only once: it clears the activity's fields and
 * then detaches the listeners, so the views stop holding the activity.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldalor.siheyi.R;

public class CreditCardCenterMoreActivity_ViewBinding implements Unbinder {
  private CreditCardCenterMoreActivity target;

  /**
   * These views are kept here because unbind nulls the activity's copies first and still needs
   * these views to detach their listeners.
   */
  private View chooseBankView;
  private View chooseCardTypeView;
  private View chooseCoinTypeView;
  private View chooseYearFeeView;

  @UiThread
  public CreditCardCenterMoreActivity_ViewBinding(CreditCardCenterMoreActivity activity) {
    // Using the decor view as the root means lookups search the whole window, so the activity's
    // content view must be set before this runs or the required views will be missing.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardCenterMoreActivity_ViewBinding(final CreditCardCenterMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mRvCreditCard = Utils.findRequiredViewAsType(source, R.id.rv_credit_card, "field 'mRvCreditCard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The frame is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener share one view instance.
    view = Utils.findRequiredView(source, R.id.fl_choose_bank, "field 'mFlChooseBank' and method 'chooseBank'");
    target.mFlChooseBank = Utils.castView(view, R.id.fl_choose_bank, "field 'mFlChooseBank'", FrameLayout.class);
    chooseBankView = view;
    // The debouncing listener drops a second tap that arrives before the first tap's handling
    // re-enables clicks, so a double tap calls chooseBank once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_card_type, "field 'mFlChooseCard' and method 'chooseCardType'");
    target.mFlChooseCard = Utils.castView(view, R.id.fl_choose_card_type, "field 'mFlChooseCard'", FrameLayout.class);
    chooseCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCardType();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_coin_type, "field 'mFlChooseMoney' and method 'chooseCoinType'");
    target.mFlChooseMoney = Utils.castView(view, R.id.fl_choose_coin_type, "field 'mFlChooseMoney'", FrameLayout.class);
    chooseCoinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoinType();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_year_fee, "field 'mFlChooseYearFee' and method 'chooseYearFee'");
    target.mFlChooseYearFee = Utils.castView(view, R.id.fl_choose_year_fee, "field 'mFlChooseYearFee'", FrameLayout.class);
    chooseYearFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseYearFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardCenterMoreActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreditCard = null;
    target.refreshLayout = null;
    target.mRefreshLayout = null;
    target.mFlChooseBank = null;
    target.mFlChooseCard = null;
    target.mFlChooseMoney = null;
    target.mFlChooseYearFee = null;

    // Listener removal uses the views kept above because the activity fields are already null. The
    // anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from the views.
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    chooseCardTypeView.setOnClickListener(null);
    chooseCardTypeView = null;
    chooseCoinTypeView.setOnClickListener(null);
    chooseCoinTypeView = null;
    chooseYearFeeView.setOnClickListener(null);
    chooseYearFeeView = null;
  }
}
