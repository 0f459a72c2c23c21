/*
 * Connects FillInfoActivity to its layout. The constructor looks up each required view by resource
 * id, stores it in the activity's fields and attaches click listeners that forward taps to the
 * activity's handler methods; unbind reverses this. Each view that gets a listener is also kept in
 * one of this class's own View fields, so unbind can detach it later, even though most of those
 * views are not activity fields. The intended order is one construction on the UI thread, then at
 * most one unbind, with the shared target reference marking which stage has been reached.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class FillInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, where a
   * null value marks the binding as already cleared.
   */
  private FillInfoActivity target;

  /**
   * Each View field of this kind holds one view that was given a click listener, so unbind can
   * remove that listener and drop the reference; all are set in the constructor and nulled in
   * unbind.
   */
  private View view2131296278;

  private View view2131296510;

  private View view2131296302;

  private View view2131296347;

  private View view2131296293;

  private View view2131296287;

  private View view2131296501;

  private View view2131296521;

  private View view2131296265;

  private View view2131296421;

  private View view2131296338;

  private View view2131296535;

  private View view2131296519;

  private View view2131296399;

  private View view2131296357;

  private View view2131296391;

  private View view2131296376;

  private View view2131296745;

  private View view2131296734;

  private View view2131296706;

  private View view2131296707;

  private View view2131296365;

  @UiThread
  public FillInfoActivity_ViewBinding(FillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInfoActivity_ViewBinding(final FillInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be cast into a field where needed
    // and stored for unbind.
    View view;
    // The string argument names the field in the exception thrown when the id is absent or the
    // view is not of the requested class.
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    // Only etTrueName is requested as an EditText; this and the other choice fields need only be
    // TextView instances.
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    target.etEducationLevel = Utils.findRequiredViewAsType(source, R.id.et_educationLevel, "field 'etEducationLevel'", TextView.class);
    target.etHousing = Utils.findRequiredViewAsType(source, R.id.et_housing, "field 'etHousing'", TextView.class);
    target.etCaring = Utils.findRequiredViewAsType(source, R.id.et_caring, "field 'etCaring'", TextView.class);
    target.etGongjijin = Utils.findRequiredViewAsType(source, R.id.et_gongjijin, "field 'etGongjijin'", TextView.class);
    target.etShebao = Utils.findRequiredViewAsType(source, R.id.et_shebao, "field 'etShebao'", TextView.class);
    target.etBaodan = Utils.findRequiredViewAsType(source, R.id.et_baodan, "field 'etBaodan'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", TextView.class);
    target.etWorkTime = Utils.findRequiredViewAsType(source, R.id.et_work_time, "field 'etWorkTime'", TextView.class);
    target.etMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.et_monthly_income, "field 'etMonthlyIncome'", TextView.class);
    target.etPayMode = Utils.findRequiredViewAsType(source, R.id.et_pay_mode, "field 'etPayMode'", TextView.class);
    target.etAppliedMoney = Utils.findRequiredViewAsType(source, R.id.et_applied_money, "field 'etAppliedMoney'", TextView.class);
    target.etDaiUse = Utils.findRequiredViewAsType(source, R.id.et_dai_use, "field 'etDaiUse'", TextView.class);
    target.etDaiData = Utils.findRequiredViewAsType(source, R.id.et_dai_data, "field 'etDaiData'", TextView.class);
    target.etXinyong = Utils.findRequiredViewAsType(source, R.id.et_xinyong, "field 'etXinyong'", TextView.class);
    target.etXinyongCard = Utils.findRequiredViewAsType(source, R.id.et_xinyong_card, "field 'etXinyongCard'", TextView.class);
    target.etZhimafen = Utils.findRequiredViewAsType(source, R.id.et_zhimafen, "field 'etZhimafen'", TextView.class);
    target.etWeilidai = Utils.findRequiredViewAsType(source, R.id.et_weilidai, "field 'etWeilidai'", TextView.class);
    target.fillCheck = Utils.findRequiredViewAsType(source, R.id.fill_check, "field 'fillCheck'", CheckBox.class);
    // The commit button is both an activity field and a click source, so it is found once as a
    // plain View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit_info, "field 'btnCommitInfo' and method 'onSubmitInfo'");
    target.btnCommitInfo = Utils.castView(view, R.id.btn_commit_info, "field 'btnCommitInfo'", Button.class);
    view2131296278 = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until the main
    // thread runs a posted reset, so a rapid double tap reaches onSubmitInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmitInfo takes no argument, so the clicked view is not passed on.
        target.onSubmitInfo();
      }
    });
    // ll_fill gets no listener, so unlike btnCommitInfo it is not kept in a View field of this
    // class.
    target.ll_fill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'll_fill'", LinearLayout.class);
    // The fl_ rows are found only for their listeners and are not assigned to any activity field,
    // so the View field stored here is this class's only reference to them.
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onSex'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each row forwards the clicked view p0 to its own handler; the pairing of id and handler
        // is fixed here, so renaming a handler in the activity means changing this call too.
        target.onSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "method 'onCity'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_educationLevel, "method 'onEducationLevel'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_housing, "method 'onHousing'");
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHousing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_caring, "method 'onCaring'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaring(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gongjijin, "method 'onGongJiJin'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGongJiJin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shebao, "method 'onSheBao'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSheBao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_baodan, "method 'onBaoDan'");
    view2131296265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaoDan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_job, "method 'onJob'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJob(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_work_time, "method 'onWorkTime'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_monthly_income, "method 'onMonthlyIncome'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyIncome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pay_mode, "method 'onPayMode'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_applied_money, "method 'onAppliedMoney'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppliedMoney(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dai_use, "method 'onDaiUse'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaiUse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dai_data, "method 'onDaiData'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaiData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xinyong, "method 'onXinYong'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXinYong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xinyong_card, "method 'onXinYongCard'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXinYongCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_zhimafen, "method 'onZhiMaFen'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZhiMaFen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_weilidai, "method 'onWeiLiDai'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeiLiDai(p0);
      }
    });
    // The agreement text and the tv_xieyi text call handlers without arguments, like the commit
    // button.
    view = Utils.findRequiredView(source, R.id.tv_agree_xy, "method 'onAgreeXy'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeXy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onLookXy'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookXy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field so the statements below can still
    // reach the activity.
    FillInfoActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is only null after an
    // earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is going away;
    // activity code that runs after unbind sees null in these fields.
    target.etTrueName = null;
    target.etSex = null;
    target.etCity = null;
    target.etEducationLevel = null;
    target.etHousing = null;
    target.etCaring = null;
    target.etGongjijin = null;
    target.etShebao = null;
    target.etBaodan = null;
    target.etJob = null;
    target.etWorkTime = null;
    target.etMonthlyIncome = null;
    target.etPayMode = null;
    target.etAppliedMoney = null;
    target.etDaiUse = null;
    target.etDaiData = null;
    target.etXinyong = null;
    target.etXinyongCard = null;
    target.etZhimafen = null;
    target.etWeilidai = null;
    target.fillCheck = null;
    target.btnCommitInfo = null;
    target.ll_fill = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target and would otherwise keep the activity reachable through the view. No
    // null checks are needed, since a constructed binding has all these fields set.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
