/*
 * Binds ForgetPwdActivity's phone and SMS-code inputs and its countdown view from a root view.
 * Debounced clicks on the countdown view go to getSmsCode, and clicks on the next button go to
 * nextStepToResetPwd. unbind nulls the three fields, removes both listeners and throws on a second
 * call.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.CountDownTextView;

@SuppressWarnings("all")
public class ForgetPwdActivity_ViewBinding implements Unbinder {

    private ForgetPwdActivity target;
    private View view2131230806;
    /**
     * The next button is held only here, since the activity has no field for it.
     */
    private View view2131230789;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // One lookup serves both the field, after the CountDownTextView cast, and the SMS-code
        // click handler.
        view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCountDownTextView' and method 'getSmsCode'");
        target.mCountDownTextView = Utils.castView(view, R.id.cdt_countdown, "field 'mCountDownTextView'", CountDownTextView.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSmsCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextStepToResetPwd'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStepToResetPwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above instead of touching
        // views that are already cleared.
        this.target = null;

        target.etPhone = null;
        target.etSmsCode = null;
        target.mCountDownTextView = null;

        // Removing the listeners releases the anonymous handlers, which hold the activity.
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
    }
}
