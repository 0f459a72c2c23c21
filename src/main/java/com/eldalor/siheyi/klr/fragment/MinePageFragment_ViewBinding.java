/*
 * Binds MinePageFragment's phone text with ButterKnife. Its single view is both the tvPhone field
 * and, through a debouncing listener, the trigger for onLogin. unbind nulls the field, removes the
 * listener and throws if it is called twice.
 */
package com.eldalor.siheyi.klr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class MinePageFragment_ViewBinding implements Unbinder {
  private MinePageFragment target;

  private View viewPhone;

  @UiThread
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mine_phone, "field 'tvPhone' and method 'onLogin'");
    target.tvPhone = Utils.castView(view, R.id.tv_mine_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // The listener captures target, so removing it drops the view's reference back to the
    // fragment.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
