/*
 * Binds the fragment's text, dot image, empty-state and list fields to views looked up by id in a
 * source view, and sends clicks on the title chart view to the fragment's onTitleChart. Unbind
 * nulls those fields and removes the listener, so the constructor must run first and unbind only
 * once.
 */
package com.eldalor.siheyi.money.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Held so unbind can remove the click listener, because the fragment has no field for this view.
   */
  private View titleChartView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.total_money = Utils.findRequiredViewAsType(source, R.id.expend_money_month, "field 'total_money'", TextView.class);
    target.income_money = Utils.findRequiredViewAsType(source, R.id.income_money_month, "field 'income_money'", TextView.class);
    target.dotFirst = Utils.findRequiredViewAsType(source, R.id.dot_first, "field 'dotFirst'", ImageView.class);
    target.dotSecond = Utils.findRequiredViewAsType(source, R.id.dot_second, "field 'dotSecond'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.nothing_view, "field 'mEmptyTv'", LinearLayout.class);
    target.costList = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'costList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_chart, "method 'onTitleChart'");
    titleChartView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive before it re-enables,
    // so a fast double tap calls onTitleChart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleChart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_money = null;
    target.income_money = null;
    target.dotFirst = null;
    target.dotSecond = null;
    target.mEmptyTv = null;
    target.costList = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    titleChartView.setOnClickListener(null);
    titleChartView = null;
  }
}
