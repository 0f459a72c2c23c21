/*
 * Finds the money home's tab group and pager under a root view, stores them in the activity and
 * makes the add button and the two tab buttons call onClickAdd, onClickAccount and onClickMe;
 * unbind clears the fields and the three listeners.
 */
package com.eldalor.siheyi.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

/**
 * Binds the tab group and pager of a MoneyMainActivity and wires the add button and the two tabs.
 */
public class MoneyMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here makes a further unbind throw.
   */
  private MoneyMainActivity target;

  private View moneyAddView;

  private View rbAccountView;

  private View rbMeView;

  @UiThread
  public MoneyMainActivity_ViewBinding(MoneyMainActivity target) {
    // The decor view is the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyMainActivity_ViewBinding(final MoneyMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws when rg_money_page is missing or not a RadioGroup, so a layout without it fails here
    // at bind time.
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_money_page, "field 'mRgTab'", RadioGroup.class);
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_money_fragment, "field 'mVpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.money_add, "method 'onClickAdd'");
    moneyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    // The tab buttons get plain click listeners in addition to the group's own check handling,
    // which this binding leaves alone.
    view = Utils.findRequiredView(source, R.id.rb_account, "method 'onClickAccount'");
    rbAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "method 'onClickMe'");
    rbMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTab = null;
    target.mVpFragment = null;

    // Each listener is removed before its view reference is dropped, so the view no longer reaches
    // the activity through it.
    moneyAddView.setOnClickListener(null);
    moneyAddView = null;
    rbAccountView.setOnClickListener(null);
    rbAccountView = null;
    rbMeView.setOnClickListener(null);
    rbMeView = null;
  }
}
