/*
 * Binds a HomePage5Fragment's layout onto its fields and click handlers, and releases them in
 * unbind. The constructor fills image, list and refresh fields by resource ID. It attaches
 * debounced listeners to six clickable views kept here for later removal. Finally it groups two
 * sets of three text views into lists. unbind clears the fragment's fields and then those six
 * listeners, and must follow the constructor exactly once.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class HomePage5Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private HomePage5Fragment target;

  /**
   * Kept only so unbind can clear the listener; none of these six views is assigned to a fragment
   * field.
   */
  private View llCard1View;

  private View llToggleListView;

  private View llCard2View;

  private View llCard3View;

  private View tvMore1View;

  private View tvMore2View;

  /**
   * Any missing ID or wrongly typed view makes the lookup throw IllegalStateException, with the
   * description string naming the field or method involved.
   */
  @UiThread
  public HomePage5Fragment_ViewBinding(final HomePage5Fragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_card2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIvPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'mIvPointer'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_card1, "method 'card1'");
    llCard1View = view;
    // Debounced: while one click from any such listener is pending re-enable on the main thread,
    // further clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toggle_list, "method 'toggleList'");
    llToggleListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card2, "method 'card2'");
    llCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card3, "method 'card3'");
    llCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card3();
      }
    });
    // Both "more" links call the same no-argument gotoMorePage, so the fragment cannot tell which
    // one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_more_1, "method 'gotoMorePage'");
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMorePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_2, "method 'gotoMorePage'");
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMorePage();
      }
    });
    // List order follows argument order, so index 0 is tv_title1 through index 2 for tv_title3.
    // The three lookups share one description because they fill one field. mTvSubList is built the
    // same way, so index 1 of each list holds tv_title2 and tv_sub2.
    target.mTvTitleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitleList'", TextView.class));
    target.mTvSubList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'mTvSubList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'mTvSubList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sub3, "field 'mTvSubList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws; the field is cleared first
    // so that state is recorded before anything else changes.
    HomePage5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIvPointer = null;
    target.back = null;
    target.mIv3 = null;
    target.mRefreshLayout = null;
    // Only the list references are dropped; the text views inside them are released with the
    // lists.
    target.mTvTitleList = null;
    target.mTvSubList = null;

    // Removing each listener drops the captured fragment reference from the view tree; the view
    // fields are assumed set, since the constructor assigns all six.
    llCard1View.setOnClickListener(null);
    llCard1View = null;
    llToggleListView.setOnClickListener(null);
    llToggleListView = null;
    llCard2View.setOnClickListener(null);
    llCard2View = null;
    llCard3View.setOnClickListener(null);
    llCard3View = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
  }
}
