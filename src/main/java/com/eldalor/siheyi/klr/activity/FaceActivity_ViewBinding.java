/*
 * Connects FaceActivity's iv_face field and its two click handlers to the layout, and removes them
 * again on unbind. Tapping iv_face calls changeFace, and tapping btn_next calls onNext. Both
 * listeners ignore a repeated tap until the first one is handled.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class FaceActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which clears it so that a second unbind throws.
   */
  private FaceActivity target;

  private View view2131231032;

  private View view2131230789;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    View view;
    // iv_face is both a field and a click target. It is looked up once, cast for the field, and
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'changeFace'");
    target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", ImageView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceActivity target = this.target;
    // Guards against a second unbind, since the view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_face = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
