/*
 * Looks up the activity's view pager, tab radio group and first radio button in a view tree and
 * stores them into the activity's fields, then sets those fields back to null on unbind.
 */
package com.eldalor.siheyi.qhh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class MainPage2Activity_ViewBinding implements Unbinder {
  private MainPage2Activity target;

  @UiThread
  public MainPage2Activity_ViewBinding(MainPage2Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already hold every
    // id below; a required lookup that finds no view fails here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPage2Activity_ViewBinding(MainPage2Activity target, View source) {
    this.target = target;

    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPage2Activity target = this.target;
    // A second unbind throws instead of quietly clearing fields it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFragment = null;
    target.mRgTab = null;
    target.rb_1 = null;
  }
}
