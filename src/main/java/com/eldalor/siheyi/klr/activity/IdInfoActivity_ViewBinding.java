/*
 * Connects IdInfoActivity to its layout. The constructor finds each view by id under a root,
 * stores the four views in the activity's fields, and attaches click listeners that call ChooseId
 * for either card image and onNext for the button. unbind undoes this by nulling the fields and
 * detaching the listeners from the views kept in the three view fields; it may run only once.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class IdInfoActivity_ViewBinding implements Unbinder {
  private IdInfoActivity target;

  private View view2131231043;

  private View view2131231042;

  private View view2131230789;

  @UiThread
  public IdInfoActivity_ViewBinding(IdInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdInfoActivity_ViewBinding(final IdInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_id_zm, "field 'iv_id_zm' and method 'ChooseId'");
    target.iv_id_zm = Utils.castView(view, R.id.iv_id_zm, "field 'iv_id_zm'", ImageView.class);
    view2131231043 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls ChooseId once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ChooseId(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_fm, "field 'iv_id_fm' and method 'ChooseId'");
    target.iv_id_fm = Utils.castView(view, R.id.iv_id_fm, "field 'iv_id_fm'", ImageView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ChooseId(clicked);
      }
    });
    target.etTureName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTureName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdInfoActivity target = this.target;
    // Clearing target first makes any second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_id_zm = null;
    target.iv_id_fm = null;
    target.etTureName = null;
    target.etIdcard = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
