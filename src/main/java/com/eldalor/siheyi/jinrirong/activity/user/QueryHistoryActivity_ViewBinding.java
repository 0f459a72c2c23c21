/*
 * Finds the RecyclerView under the source view and stores it in QueryHistoryActivity's rvQuery;
 * unbind sets that field back to null. No click handlers are bound.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class QueryHistoryActivity_ViewBinding implements Unbinder {
  private QueryHistoryActivity target;

  @UiThread
  public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target, View source) {
    this.target = target;

    target.rvQuery = Utils.findRequiredViewAsType(source, R.id.rv_query, "field 'rvQuery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryHistoryActivity target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException instead of
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuery = null;
  }
}
