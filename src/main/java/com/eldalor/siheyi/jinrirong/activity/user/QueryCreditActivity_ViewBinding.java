/*
 * Binds QueryCreditActivity to its views: three text inputs and a history text view go into the
 * activity's fields. Clicks on the history view and on a query button are routed to
 * onQueryHistoryClick and onQueryClick. Both clickable views are kept in this binder so unbind can
 * take their listeners off. unbind nulls the activity's fields and throws if it is called a second
 * time.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class QueryCreditActivity_ViewBinding implements Unbinder {
  private QueryCreditActivity target;

  private View view2131231543;

  private View view2131230792;

  @UiThread
  public QueryCreditActivity_ViewBinding(QueryCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCreditActivity_ViewBinding(final QueryCreditActivity target, View source) {
    this.target = target;

    View view;
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The history view is both a field and a click target, so it is looked up once, cast to
    // TextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'tvQueryHistory' and method 'onQueryHistoryClick'");
    target.tvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'tvQueryHistory'", TextView.class);
    view2131231543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryHistoryClick();
      }
    });
    // The query button has no field in the activity. The binder keeps its view only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.etTrueName = null;
    target.etIdCardNum = null;
    target.etPhone = null;
    target.tvQueryHistory = null;

    // Clearing the listeners removes each view's reference to the activity held by its anonymous
    // listener.
    view2131231543.setOnClickListener(null);
    view2131231543 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
