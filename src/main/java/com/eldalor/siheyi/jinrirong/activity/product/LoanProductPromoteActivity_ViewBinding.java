/*
 * Fills LoanProductPromoteActivity with the views of a product promotion screen and connects one
 * button to generateQrCode. The bound views are header images and text, a rank list with its swipe
 * refresh container, three more lists, and a set of tiered salary text fields. The two-argument
 * constructor performs every lookup in order and throws on the first id that is missing or has the
 * wrong type, leaving the later fields unassigned. unbind may run only once: it nulls all
 * twenty-three fields, then removes the button listener through the view this object kept.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class LoanProductPromoteActivity_ViewBinding implements Unbinder {
  private LoanProductPromoteActivity target;

  /**
   * The button is kept here only so unbind can detach its listener, because the activity has no
   * field for it.
   */
  private View btnGenerateQrCodeView;

  @UiThread
  public LoanProductPromoteActivity_ViewBinding(LoanProductPromoteActivity activity) {
    // The decor view spans the whole window, so the content view must already be set before this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoanProductPromoteActivity_ViewBinding(final LoanProductPromoteActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // mRecyclerView and mRefreshLayout pair the rv_rank list with the sr_refresh swipe container.
    // Both are required, so a layout lacking either fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvJieSuan = Utils.findRequiredViewAsType(source, R.id.rv_jiesuan, "field 'mRvJieSuan'", RecyclerView.class);
    target.mRvCanYuFangShi = Utils.findRequiredViewAsType(source, R.id.rv_canyufangshi, "field 'mRvCanYuFangShi'", RecyclerView.class);
    target.mRvGongZiJieShao = Utils.findRequiredViewAsType(source, R.id.rv_gongzijieshao, "field 'mRvGongZiJieShao'", RecyclerView.class);
    // The one, two and three tiers each bind a label, a base and a total view. Tiers two and three
    // also bind an extra view, so tier one has three fields and the others have four.
    target.mTvOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_one_label, "field 'mTvOneLabel'", TextView.class);
    target.mTvOneBase = Utils.findRequiredViewAsType(source, R.id.tv_one_base, "field 'mTvOneBase'", TextView.class);
    target.mTvOneTotal = Utils.findRequiredViewAsType(source, R.id.tv_one_total, "field 'mTvOneTotal'", TextView.class);
    target.mTvTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_label, "field 'mTvTwoLabel'", TextView.class);
    target.mTvTwoBase = Utils.findRequiredViewAsType(source, R.id.tv_two_base, "field 'mTvTwoBase'", TextView.class);
    target.mTvTwoExtra = Utils.findRequiredViewAsType(source, R.id.tv_two_extra, "field 'mTvTwoExtra'", TextView.class);
    target.mTvTwoTotal = Utils.findRequiredViewAsType(source, R.id.tv_two_total, "field 'mTvTwoTotal'", TextView.class);
    target.mTvThreeLabel = Utils.findRequiredViewAsType(source, R.id.tv_three_label, "field 'mTvThreeLabel'", TextView.class);
    target.mTvThreeBase = Utils.findRequiredViewAsType(source, R.id.tv_three_base, "field 'mTvThreeBase'", TextView.class);
    target.mTvThreeExtra = Utils.findRequiredViewAsType(source, R.id.tv_three_extra, "field 'mTvThreeExtra'", TextView.class);
    target.mTvThreeTotal = Utils.findRequiredViewAsType(source, R.id.tv_three_total, "field 'mTvThreeTotal'", TextView.class);
    // The base and up salary text views sit outside the tier groups and are cleared with the
    // others in unbind.
    target.mTvBaseSalary = Utils.findRequiredViewAsType(source, R.id.tv_base_salary, "field 'mTvBaseSalary'", TextView.class);
    target.mTvUpSalary = Utils.findRequiredViewAsType(source, R.id.tv_up_salary, "field 'mTvUpSalary'", TextView.class);
    // The button is looked up as a plain View since only its click is bound, and the message names
    // generateQrCode if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_generate_qr_code, "method 'generateQrCode'");
    btnGenerateQrCodeView = view;
    // Debouncing drops a second tap that arrives before clicks are re-enabled, so a double tap
    // calls generateQrCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProductPromoteActivity target = this.target;
    // The first call nulls target, so a second call fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopImg = null;
    target.ivProduct = null;
    target.tvProduct = null;
    target.llRank = null;
    target.tvDate = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRvJieSuan = null;
    target.mRvCanYuFangShi = null;
    target.mRvGongZiJieShao = null;
    target.mTvOneLabel = null;
    target.mTvOneBase = null;
    target.mTvOneTotal = null;
    target.mTvTwoLabel = null;
    target.mTvTwoBase = null;
    target.mTvTwoExtra = null;
    target.mTvTwoTotal = null;
    target.mTvThreeLabel = null;
    target.mTvThreeBase = null;
    target.mTvThreeExtra = null;
    target.mTvThreeTotal = null;
    target.mTvBaseSalary = null;
    target.mTvUpSalary = null;

    // This runs after the fields are cleared and uses this object's own reference to the button.
    btnGenerateQrCodeView.setOnClickListener(null);
    btnGenerateQrCodeView = null;
  }
}
