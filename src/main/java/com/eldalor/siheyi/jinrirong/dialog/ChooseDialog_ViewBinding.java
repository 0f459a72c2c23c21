/*
 * Connects a ChooseDialog to the views inside an already inflated layout. The constructor looks up
 * five views by id and stores them in the dialog's fields. It wires the two choice rows and the
 * cancel row to the dialog's click handlers. unbind undoes that work, and a binding can be unbound
 * only once. The constructor runs on the UI thread and needs a view tree that holds every id it
 * asks for.
 */
package com.eldalor.siheyi.jinrirong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class ChooseDialog_ViewBinding implements Unbinder {
  private ChooseDialog target;

  /**
   * Keeps the first-choice view here so unbind can detach its listener. The dialog's own field for
   * it is cleared separately.
   */
  private View view2131231432;

  private View view2131231433;

  private View view2131231425;

  @UiThread
  public ChooseDialog_ViewBinding(ChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted description if the id is missing. A
    // layout without any of these ids therefore stops the binding at that lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.tv_choice_one, "field 'tvChoiceOne' and method 'onFirstClicked'");
    target.tvChoiceOne = Utils.castView(view, R.id.tv_choice_one, "field 'tvChoiceOne'", TextView.class);
    view2131231432 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onFirstClicked for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_two, "field 'tvChoiceTwo' and method 'onSecondClicked'");
    target.tvChoiceTwo = Utils.castView(view, R.id.tv_choice_two, "field 'tvChoiceTwo'", TextView.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDialog target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of touching views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleLine = null;
    target.tvChoiceOne = null;
    target.tvChoiceTwo = null;
    target.tvCancel = null;

    // The anonymous listeners capture the dialog, so removing them stops these views from keeping
    // it reachable after unbind.
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
  }
}
