/*
 * Connects MainPageActivity to its layout. The constructor finds the pager and radio group by id,
 * stores them in the activity, and attaches debounced listeners to the home and mine buttons that
 * call onClickHome and onClickMine. unbind nulls those fields and detaches both listeners.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  private View view2131231202;

  private View view2131231204;

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageActivity_ViewBinding(final MainPageActivity target, View source) {
    this.target = target;

    View view;
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_main_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_main_page, "field 'mRgTab'", RadioGroup.class);
    // The two buttons are kept in fields so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onClickHome'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onClickMine'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFragment = null;
    target.mRgTab = null;

    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
  }
}
