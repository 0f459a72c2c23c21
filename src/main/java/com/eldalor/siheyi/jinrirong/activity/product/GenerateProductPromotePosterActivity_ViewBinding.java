/*
 * Connects the promotion poster screen. A poster image and a poster list are stored in
 * GenerateProductPromotePosterActivity, and four tappable rows each call one activity method:
 * sharePoster, shareLink, savePosterToLocal or copyLink. None of the rows is stored in the
 * activity, so this object keeps all four to detach their listeners in unbind. unbind may run only
 * once; afterwards the two activity fields are null and any further call throws.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class GenerateProductPromotePosterActivity_ViewBinding implements Unbinder {
  private GenerateProductPromotePosterActivity target;

  /**
   * These row views are kept only for unbind, because each carries a listener that captures the
   * activity.
   */
  private View sharePosterView;
  private View shareLinkView;
  private View savePosterView;
  private View copyLinkView;

  @UiThread
  public GenerateProductPromotePosterActivity_ViewBinding(GenerateProductPromotePosterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GenerateProductPromotePosterActivity_ViewBinding(
      final GenerateProductPromotePosterActivity target, View source) {
    this.target = target;

    View view;
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.mRvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'mRvPoster'", RecyclerView.class);
    // Each row is looked up as a plain View since only its click is bound, and the error text
    // names the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_share_poster, "method 'sharePoster'");
    sharePosterView = view;
    // Debouncing stops a quick double tap from running sharePoster twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'shareLink'");
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_poster, "method 'savePosterToLocal'");
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePosterToLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'copyLink'");
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateProductPromotePosterActivity target = this.target;
    // The first unbind nulls target, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.mRvPoster = null;

    // Detaching each row's listener removes the path from the view tree back to the activity
    // through the captured target.
    sharePosterView.setOnClickListener(null);
    sharePosterView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
  }
}
