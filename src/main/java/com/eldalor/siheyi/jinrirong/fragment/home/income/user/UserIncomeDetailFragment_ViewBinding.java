/*
 * Connects UserIncomeDetailFragment to its inflated layout. The constructor stores the record list
 * view in the fragment's field, and unbind clears that field again once the layout is gone.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class UserIncomeDetailFragment_ViewBinding implements Unbinder {
  private UserIncomeDetailFragment target;

  @UiThread
  public UserIncomeDetailFragment_ViewBinding(UserIncomeDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIncomeDetailFragment target = this.target;
    // Because the first call nulls target, a second unbind call fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
