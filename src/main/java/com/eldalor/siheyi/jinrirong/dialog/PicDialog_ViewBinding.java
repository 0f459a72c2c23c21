/*
 * Binds a PicDialog to its layout. The picture view becomes the dialog's ivPic field. The picture,
 * close and view controls each get one debounced click handler on the dialog. unbind clears the
 * field and detaches all three listeners, and it throws if run twice.
 */
package com.eldalor.siheyi.jinrirong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class PicDialog_ViewBinding implements Unbinder {
  private PicDialog target;

  private View view2131231055;

  private View view2131231026;

  private View view2131230797;

  @UiThread
  public PicDialog_ViewBinding(PicDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'iv_pic'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_pic();
      }
    });
    // The close button and the view button get no field on the dialog. This binding is the only
    // holder of their views, kept so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view, "method 'onViewClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ivPic is the only view handed to the dialog as a field, so it is the only field to clear.
    target.ivPic = null;

    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
