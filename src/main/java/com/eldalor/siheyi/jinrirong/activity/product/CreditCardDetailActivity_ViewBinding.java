/*
 * Binds the credit card detail screen. Ten display views are found by id and stored in
 * CreditCardDetailActivity fields, and the submit button is wired to the activity's submit method.
 * The one-argument constructor passes the activity's decor view as the search root. This object
 * holds only the button, because the activity has no field for it. unbind clears the ten fields,
 * detaches the button's listener, and throws on a second call.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class CreditCardDetailActivity_ViewBinding implements Unbinder {
  private CreditCardDetailActivity target;

  /**
   * This is the only reference to the submit button, and unbind needs it to remove the listener
   * that captures the activity.
   */
  private View btnSubmitView;

  @UiThread
  public CreditCardDetailActivity_ViewBinding(CreditCardDetailActivity activity) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardDetailActivity_ViewBinding(final CreditCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvYearFee = Utils.findRequiredViewAsType(source, R.id.tv_year_fee, "field 'mTvYearFee'", TextView.class);
    target.mTvYearFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_year_fee_desc, "field 'mTvYearFeeDesc'", TextView.class);
    target.mTvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJiFen'", TextView.class);
    target.mTvJiFenDesc = Utils.findRequiredViewAsType(source, R.id.tv_jifen_desc, "field 'mTvJiFenDesc'", TextView.class);
    target.mTvMianXi = Utils.findRequiredViewAsType(source, R.id.tv_mianxi, "field 'mTvMianXi'", TextView.class);
    target.mTvMianXiDesc = Utils.findRequiredViewAsType(source, R.id.tv_mianxi_desc, "field 'mTvMianXiDesc'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mIvOrganization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'mIvOrganization'", ImageView.class);
    target.mRvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'mRvRights'", RecyclerView.class);
    // The button is fetched only for its click handler, so no cast is needed; if it is missing,
    // the error message names the submit method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // Debouncing drops a repeated tap that arrives before clicks are re-enabled, so a double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardDetailActivity target = this.target;
    // A null target means unbind already ran, and throwing here avoids calling setOnClickListener
    // on the nulled button reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvYearFee = null;
    target.mTvYearFeeDesc = null;
    target.mTvJiFen = null;
    target.mTvJiFenDesc = null;
    target.mTvMianXi = null;
    target.mTvMianXiDesc = null;
    target.mTvLevel = null;
    target.mIvOrganization = null;
    target.mRvRights = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
