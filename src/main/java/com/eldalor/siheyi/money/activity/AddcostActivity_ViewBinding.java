/*
 * Looks up the add-cost screen's views under a root view, stores them in the activity's fields and
 * attaches click listeners that call onPickDate and onSave; unbind undoes both and may run only
 * once per binding.
 */
package com.eldalor.siheyi.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

/**
 * Binds the fields of an AddcostActivity and wires its date and save clicks.
 */
public class AddcostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddcostActivity target;

  /**
   * Views that get listeners are kept so unbind can detach those listeners.
   */
  private View tvCostDateView;

  private View btnCostSaveView;

  @UiThread
  public AddcostActivity_ViewBinding(AddcostActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddcostActivity_ViewBinding(final AddcostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_cost_type, "field 'mRgType'", RadioGroup.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_cost_amount, "field 'mEtAmount'", EditText.class);
    target.mSpKind = Utils.findRequiredViewAsType(source, R.id.sp_cost_kind, "field 'mSpKind'", Spinner.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_cost_note, "field 'mEtNote'", EditText.class);
    // The date view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cost_date, "field 'mTvDate' and method 'onPickDate'");
    target.mTvDate = Utils.castView(view, R.id.tv_cost_date, "field 'mTvDate'", TextView.class);
    tvCostDateView = view;
    // The debouncing listener drops a click that comes before the main thread's next pass after an
    // earlier one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cost_save, "method 'onSave'");
    btnCostSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddcostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgType = null;
    target.mEtAmount = null;
    target.mSpKind = null;
    target.mEtNote = null;
    target.mTvDate = null;

    tvCostDateView.setOnClickListener(null);
    tvCostDateView = null;
    btnCostSaveView.setOnClickListener(null);
    btnCostSaveView = null;
  }
}
