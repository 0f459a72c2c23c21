/*
 * Connects ApplyForActivity's three view fields and two click handlers to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the activity's decor
 * view as the source. Lookups go through findRequiredView, which fails when a view is absent or
 * has the wrong type.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class ApplyForActivity_ViewBinding implements Unbinder {
  private ApplyForActivity target;

  /**
   * Holds the btn_apply view so unbind can remove its listener.
   */
  private View view2131230780;

  /**
   * Holds the fl_dai_use view for the same reason.
   */
  private View view2131230925;

  @UiThread
  public ApplyForActivity_ViewBinding(ApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
    this.target = target;

    View view;
    target.mRgApply = Utils.findRequiredViewAsType(source, R.id.rg_apply, "field 'mRgApply'", RadioGroup.class);
    target.etAppliedMoney = Utils.findRequiredViewAsType(source, R.id.et_applied_money, "field 'etAppliedMoney'", EditText.class);
    target.etDaiUse = Utils.findRequiredViewAsType(source, R.id.et_dai_use, "field 'etDaiUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onNext'");
    view2131230780 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dai_use, "method 'onDaiUse'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which onDaiUse uses to hide the keyboard.
        target.onDaiUse(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForActivity target = this.target;
    // A second call throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgApply = null;
    target.etAppliedMoney = null;
    target.etDaiUse = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
  }
}
