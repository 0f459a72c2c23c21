/*
 * Wires up HomePage6Fragment's views: the constructor finds each required view in the inflated
 * layout, stores it in the fragment's fields, and attaches click listeners that call onClick1,
 * onClick2 or onClick3. unbind reverses all of this and can succeed only once per instance.
 */
package com.eldalor.siheyi.jinrirong.fragment.ahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class HomePage6Fragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; nulling it there is how a second unbind is
   * detected.
   */
  private HomePage6Fragment target;

  /**
   * The tab views are held here as well, so their listeners can still be removed after the
   * target's fields are nulled.
   */
  private View tab1Click;
  private View tab2Click;
  private View tab3Click;

  @UiThread
  public HomePage6Fragment_ViewBinding(final HomePage6Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick1'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1Click = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. The anonymous listener captures target, so onClick1 runs on the fragment this
    // binding was made for.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick2'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick3'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage6Fragment target = this.target;
    // A repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;

    // Removing the listeners releases the captured target reference that each anonymous listener
    // holds.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
  }
}
