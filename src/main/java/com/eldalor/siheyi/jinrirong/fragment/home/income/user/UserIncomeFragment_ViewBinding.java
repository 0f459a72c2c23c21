/*
 * Binds UserIncomeFragment's tab layout and view pager from the inflated view, and clears both
 * fields on unbind. The fragment's onCreateView relies on both being set before it builds the
 * pager.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class UserIncomeFragment_ViewBinding implements Unbinder {
  private UserIncomeFragment target;

  @UiThread
  public UserIncomeFragment_ViewBinding(UserIncomeFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw rather than leave the field null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIncomeFragment target = this.target;
    // A repeated unbind is rejected because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
