/*
 * Connects BaseInfoActivity's fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor looks up each view by id under a root view and stores it
 * in the matching activity field. For the rows and buttons that respond to taps, it attaches a
 * click listener that calls the activity's handler method, and it keeps that view in a private
 * field. unbind later uses those private fields to remove the listeners, and it nulls the
 * activity's fields. Each binding instance can be unbound only once.
 */
package com.eldalor.siheyi.klr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind, and unbind relies on it
   * being null to detect a second call.
   */
  private BaseInfoActivity target;

  /**
   * Each view field below holds one view that received a click listener. It exists only so unbind
   * can detach that listener later.
   */
  private View view2131230923;

  private View view2131230914;

  private View view2131230879;

  private View view2131230938;

  private View view2131230913;

  private View view2131230927;

  private View view2131230948;

  private View view2131230931;

  private View view2131230950;

  private View view2131230939;

  private View view2131230789;

  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception, whose message names the field, if the id is
    // absent or the view has another type. A layout change therefore shows up here, at bind time.
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    // This view is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_monthly_income, "field 'etMonthlyIncome' and method 'onMonthlyIncome'");
    target.etMonthlyIncome = Utils.castView(view, R.id.et_monthly_income, "field 'etMonthlyIncome'", TextView.class);
    view2131230879 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled. A fast double tap therefore calls onMonthlyIncome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyIncome(p0);
      }
    });
    target.etHousing = Utils.findRequiredViewAsType(source, R.id.et_housing, "field 'etHousing'", TextView.class);
    target.etCaring = Utils.findRequiredViewAsType(source, R.id.et_caring, "field 'etCaring'", TextView.class);
    target.etGongjijin = Utils.findRequiredViewAsType(source, R.id.et_gongjijin, "field 'etGongjijin'", TextView.class);
    target.etShebao = Utils.findRequiredViewAsType(source, R.id.et_shebao, "field 'etShebao'", TextView.class);
    target.etBaodan = Utils.findRequiredViewAsType(source, R.id.et_baodan, "field 'etBaodan'", TextView.class);
    target.etXinyongCard = Utils.findRequiredViewAsType(source, R.id.et_xinyong_card, "field 'etXinyongCard'", TextView.class);
    target.etZhimafen = Utils.findRequiredViewAsType(source, R.id.et_zhimafen, "field 'etZhimafen'", TextView.class);
    target.etNameJinji = Utils.findRequiredViewAsType(source, R.id.et_name_jinji, "field 'etNameJinji'", EditText.class);
    target.etPhoneJinji = Utils.findRequiredViewAsType(source, R.id.et_phone_jinji, "field 'etPhoneJinji'", EditText.class);
    // The next button has no field. It only needs its listener, and onNext is called without the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // The fl_ rows are tap targets only. Each one forwards the tapped view to its handler, for
    // example a tap on fl_sex calls onSex.
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onSex'");
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "method 'onCity'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_housing, "method 'onHousing'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHousing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_caring, "method 'onCaring'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaring(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_baodan, "method 'onBaoDan'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaoDan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gongjijin, "method 'onGongJiJin'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGongJiJin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shebao, "method 'onSheBao'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSheBao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xinyong_card, "method 'onXinYongCard'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXinYongCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_zhimafen, "method 'onZhiMaFen'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZhiMaFen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A repeated unbind fails loudly here instead of calling setOnClickListener on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity's view fields keeps it from pointing at views after unbind.
    target.etTrueName = null;
    target.etAge = null;
    target.etSex = null;
    target.etCity = null;
    target.etMonthlyIncome = null;
    target.etHousing = null;
    target.etCaring = null;
    target.etGongjijin = null;
    target.etShebao = null;
    target.etBaodan = null;
    target.etXinyongCard = null;
    target.etZhimafen = null;
    target.etNameJinji = null;
    target.etPhoneJinji = null;

    // Each listener is an anonymous class that captures the activity, so it is detached before the
    // view reference is dropped.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
