/*
 * Connects WalletFragment to its layout. The total and withdrawable amount texts, the cash record
 * list and the swipe refresh container go into fragment fields, and three clickable views get
 * debounced listeners. The income button and the browse text both call gotoMyIncomePage, while the
 * withdraw text calls gotoWithdrawPage. unbind nulls the fragment fields, then detaches each
 * listener through the references kept here, and throws if run twice.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * None of the three clickable views has a field in the fragment, so these references exist only
   * for unbind.
   */
  private View myIncomeButtonView;

  private View browseView;

  private View withdrawView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cash_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_my_income, "method 'gotoMyIncomePage'");
    myIncomeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyIncomePage();
      }
    });
    // Same handler as the income button, so both views trigger the same fragment method.
    view = Utils.findRequiredView(source, R.id.tv_browse, "method 'gotoMyIncomePage'");
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyIncomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'gotoWithdrawPage'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWithdrawPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvWithdrawMoney = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Each saved view is non-null here because the constructor either sets all three or throws
    // before binding completes.
    myIncomeButtonView.setOnClickListener(null);
    myIncomeButtonView = null;
    browseView.setOnClickListener(null);
    browseView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
