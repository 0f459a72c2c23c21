/*
 * Connects AuditStatusActivity's four view fields and its two click handlers to views found under
 * a source view. btn_apply calls onApply and iv_finish calls onFinish, each through a debouncing
 * listener. The one-argument constructor searches the activity's decor view. unbind clears the
 * fields and listeners and may run only once.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class AuditStatusActivity_ViewBinding implements Unbinder {
  private AuditStatusActivity target;

  /**
   * Keeps the btn_apply view so its listener can be removed in unbind.
   */
  private View view2131230780;

  /**
   * Keeps the iv_finish view for the same reason.
   */
  private View view2131231033;

  @UiThread
  public AuditStatusActivity_ViewBinding(AuditStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditStatusActivity_ViewBinding(final AuditStatusActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this lookup fail, naming the field in the
    // message.
    target.iv_auditstatus = Utils.findRequiredViewAsType(source, R.id.iv_auditstatus, "field 'iv_auditstatus'", ImageView.class);
    target.rl_pro1 = Utils.findRequiredViewAsType(source, R.id.rl_pro1, "field 'rl_pro1'", RelativeLayout.class);
    target.rl_pro2 = Utils.findRequiredViewAsType(source, R.id.rl_pro2, "field 'rl_pro2'", RelativeLayout.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApply'");
    view2131230780 = view;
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
    AuditStatusActivity target = this.target;
    // target is cleared before the fields so that a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_auditstatus = null;
    target.rl_pro1 = null;
    target.rl_pro2 = null;
    target.tv_min = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
