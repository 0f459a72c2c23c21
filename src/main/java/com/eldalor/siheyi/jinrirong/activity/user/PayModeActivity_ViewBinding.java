/*
 * Connects a PayModeActivity to its views. The constructor looks up two text views, four image
 * views and a pay button under a source view and stores them in the activity's fields. It also
 * attaches click listeners to five views, and each listener calls a handler method on the
 * activity. Every clickable view is also kept in a field of this binder, so unbind can detach its
 * listener later. The constructor needs the layout to be in place already. unbind works only once,
 * and a second call throws IllegalStateException.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class PayModeActivity_ViewBinding implements Unbinder {
  private PayModeActivity target;

  private View view2131230791;

  private View view2131231229;

  private View view2131231232;

  private View view2131231230;

  private View view2131231231;

  @UiThread
  public PayModeActivity_ViewBinding(PayModeActivity target) {
    // This form uses the window's decor view as the root for lookups, so the activity's content
    // view must be set before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModeActivity_ViewBinding(final PayModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivAliState = Utils.findRequiredViewAsType(source, R.id.iv_ali_state, "field 'ivAliState'", ImageView.class);
    target.ivWxState = Utils.findRequiredViewAsType(source, R.id.iv_wx_state, "field 'ivWxState'", ImageView.class);
    target.ivBalanceState = Utils.findRequiredViewAsType(source, R.id.iv_balance_state, "field 'ivBalanceState'", ImageView.class);
    target.ivCjState = Utils.findRequiredViewAsType(source, R.id.iv_cj_state, "field 'ivCjState'", ImageView.class);
    // The pay button is both a field and a click target, so it is found once as a plain View. That
    // view is then cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131230791 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap runs onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // This row and the three below have no field in the activity. The view is kept only in this
    // binder, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_pay_by_ali, "method 'onAliPayClick'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_by_wx, "method 'onWxPayClick'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_by_balance, "method 'onBalancePayClick'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalancePayClick();
      }
    });
    // The handler called here is the activity method rl_pay_by_changjie, named like the view id.
    view = Utils.findRequiredView(source, R.id.rl_pay_by_changjie, "method 'rl_pay_by_changjie'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_pay_by_changjie();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a repeated unbind finds null here
    // and fails with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentName = null;
    target.tvPrice = null;
    target.ivAliState = null;
    target.ivWxState = null;
    target.ivBalanceState = null;
    target.ivCjState = null;
    target.btnPay = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity through the captured target.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
