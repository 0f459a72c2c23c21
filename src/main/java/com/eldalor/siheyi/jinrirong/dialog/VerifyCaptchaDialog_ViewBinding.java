/*
 * Binds a VerifyCaptchaDialog to its layout. The two text inputs become plain fields. The captcha
 * image and the cancel and OK buttons become fields with click handlers. A tap on the image calls
 * onCaptchaClicked, and the buttons call onCancelClicked and onOkClicked, each through a
 * debouncing listener. unbind sets every field to null and detaches the three listeners, and a
 * second call throws.
 */
package com.eldalor.siheyi.jinrirong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class VerifyCaptchaDialog_ViewBinding implements Unbinder {
  private VerifyCaptchaDialog target;

  private View view2131231024;

  private View view2131230782;

  private View view2131230790;

  @UiThread
  public VerifyCaptchaDialog_ViewBinding(VerifyCaptchaDialog target, View source) {
    this.target = target;

    View view;
    // The phone and captcha inputs get no listener, so this binding keeps no reference to them.
    // unbind only sets the dialog's fields to null.
    target.cetPhoneNum = Utils.findRequiredViewAsType(source, R.id.cet_phone_num, "field 'cetPhoneNum'", EditText.class);
    target.cetCaptcha = Utils.findRequiredViewAsType(source, R.id.cet_captcha, "field 'cetCaptcha'", EditText.class);
    // castView checks that the found view has the named type. A layout where iv_captcha is not an
    // ImageView fails here with the quoted field name in the error.
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onCaptchaClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptchaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCaptchaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the rest makes any later unbind throw at the check above.
    this.target = null;

    target.cetPhoneNum = null;
    target.cetCaptcha = null;
    target.ivCaptcha = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Each listener holds the dialog through the captured target. Removing them lets the dialog be
    // released even if these views stay alive.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
