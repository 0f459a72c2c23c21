/*
 * Wires the activity's apply button and close icon to its onApply and onFinish handlers through
 * debouncing click listeners. Each clicked view is kept, so unbind can remove its listener.
 * Building the binding attaches both listeners, and unbind detaches them and may run only once.
 */
package com.eldalor.siheyi.qhh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class SHSBActivity_ViewBinding implements Unbinder {
  private SHSBActivity target;

  /**
   * Held only so unbind can remove the apply button's listener.
   */
  private View view2131230780;

  /**
   * Held only so unbind can remove the close icon's listener.
   */
  private View view2131231033;

  @UiThread
  public SHSBActivity_ViewBinding(SHSBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSBActivity_ViewBinding(final SHSBActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApply'");
    view2131230780 = view;
    // The debouncing listener drops clicks that land before it re-enables itself, so a quick
    // double tap runs onApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onFinish'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHSBActivity target = this.target;
    // Unbind may run only once, because this.target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
