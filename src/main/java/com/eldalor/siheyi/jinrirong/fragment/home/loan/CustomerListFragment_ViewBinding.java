/*
 * Wires CustomerListFragment to its layout. The constructor fills the date, total, refresh and
 * list fields, and attaches debounced click listeners that call chooseYear, chooseMonth and
 * queryData. The three clickable views are kept in this object so unbind can detach their
 * listeners. unbind then nulls every fragment field, and it fails if it was already called.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldalor.siheyi.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  /**
   * Held here so unbind can still reach the view and remove its listener after the fragment's own
   * field is nulled.
   */
  private View chooseYearView;

  private View chooseMonthView;

  /**
   * The query view has no fragment field, so this is the only reference to it.
   */
  private View queryView;

  @UiThread
  public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvApplyTotal = Utils.findRequiredViewAsType(source, R.id.tv_apply_total, "field 'mTvApplyTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same instance serves as the typed field, the listener
    // host and the saved reference. castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_choose_year, "field 'mTvChooseYear' and method 'chooseYear'");
    target.mTvChooseYear = Utils.castView(view, R.id.tv_choose_year, "field 'mTvChooseYear'", TextView.class);
    chooseYearView = view;
    // The debouncing listener keeps a burst of quick taps from calling chooseYear repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_month, "field 'mTvChooseMonth' and method 'chooseMonth'");
    target.mTvChooseMonth = Utils.castView(view, R.id.tv_choose_month, "field 'mTvChooseMonth'", TextView.class);
    chooseMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'queryData'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.queryData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvApplyTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvChooseYear = null;
    target.mTvChooseMonth = null;

    // Listeners are removed so the views stop calling back into a fragment whose fields are
    // already null.
    chooseYearView.setOnClickListener(null);
    chooseYearView = null;
    chooseMonthView.setOnClickListener(null);
    chooseMonthView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
