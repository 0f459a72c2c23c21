/*
 * Binds MainActivity's views and click handlers by looking up ids under a source view, then undoes
 * that binding. The constructor stores the found views in the activity's fields. It also wraps
 * clicks on four views in ButterKnife debouncing listeners that call activity methods, and keeps
 * those four views here so unbind can detach their listeners. unbind may run once after
 * construction; a second call throws.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivGetMoneyView;

  private View rb0View;

  private View rb3View;

  private View ivGetCloseView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
    // iv_get_money is both a field and a click target, so it is fetched once untyped and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_get_money, "field 'mIvGetMoney' and method 'iv_get_money'");
    target.mIvGetMoney = Utils.castView(view, R.id.iv_get_money, "field 'mIvGetMoney'", ImageView.class);
    ivGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_get_money();
      }
    });
    target.mvpf = Utils.findRequiredViewAsType(source, R.id.mvpf, "field 'mvpf'", FrameLayout.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    // rb_0, rb_3 and iv_get_close get only click handlers and no activity field, so this object
    // holds the only references to them.
    view = Utils.findRequiredView(source, R.id.rb_0, "method 'onClickrb'");
    rb0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrb();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "method 'onClickrb2'");
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrb2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_close, "method 'closebb'");
    ivGetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closebb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes it the guard: a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFragment = null;
    target.mRgTab = null;
    target.mIvGetMoney = null;
    target.mvpf = null;
    target.rb_1 = null;

    // Removing the listeners stops these views from calling back into the released activity.
    ivGetMoneyView.setOnClickListener(null);
    ivGetMoneyView = null;
    rb0View.setOnClickListener(null);
    rb0View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    ivGetCloseView.setOnClickListener(null);
    ivGetCloseView = null;
  }
}
