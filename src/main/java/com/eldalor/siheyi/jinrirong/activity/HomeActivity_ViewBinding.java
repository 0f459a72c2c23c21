/*
 * Looks up HomeActivity's pager and tab group in its layout and stores them in the activity's
 * fields; unbind clears them. No listeners are attached, so the target is the only other reference
 * kept here.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment_home, "field 'mVpFragment'", ViewPager.class);
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab_home, "field 'mRgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Only the first unbind succeeds, because target is null after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFragment = null;
    target.mRgTab = null;
  }
}
