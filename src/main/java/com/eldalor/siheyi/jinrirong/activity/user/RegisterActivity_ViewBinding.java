/*
 * Wires RegisterActivity to its layout with ButterKnife. Each view is found by ID under a root
 * view and assigned to the matching activity field. Clickable views also get a debouncing click
 * listener that calls the activity's handler, and they are kept in their own fields. unbind uses
 * those fields to remove the listeners, then clears every activity field. unbind may run only once
 * per binding, because a second call finds target already null and throws.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null in unbind. That null value is what marks the binding as already cleared.
     */
    private RegisterActivity target;

    /**
     * These references exist only so that unbind can detach each listener. They are never read for
     * any other purpose.
     */
    private View countdownView;
    private View regProtocolView;
    private View regProtocol2View;
    private View regProtocol3View;
    private View agreeView;
    private View registerButtonView;
    private View regProtocolYsView;
    private View loginNowView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The window's decor view is the search root, so this constructor must run after the
        // content layout is set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has a different type, and
        // the quoted text goes into that error message.
        target.mSwProtocol = Utils.findRequiredViewAsType(source, R.id.sw_protocol, "field 'mSwProtocol'", Switch.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view is a CountDownTextView.
        view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCountDownTextView' and method 'getSmsCode'");
        target.mCountDownTextView = Utils.castView(view, R.id.cdt_countdown, "field 'mCountDownTextView'", CountDownTextView.class);
        countdownView = view;
        // DebouncingOnClickListener drops further clicks that come in quick succession, so a
        // double tap does not send two captcha requests.
        countdownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because getSmsCode needs its window token to hide
                // the keyboard.
                target.getSmsCode(p0);
            }
        });
        target.mSwProtocol2 = Utils.findRequiredViewAsType(source, R.id.sw_protocol2, "field 'mSwProtocol2'", Switch.class);
        target.mSwProtocol3 = Utils.findRequiredViewAsType(source, R.id.sw_protocol3, "field 'mSwProtocol3'", Switch.class);
        target.xy3 = Utils.findRequiredViewAsType(source, R.id.xy3, "field 'xy3'", LinearLayout.class);
        target.xy2 = Utils.findRequiredViewAsType(source, R.id.xy2, "field 'xy2'", LinearLayout.class);
        target.xy1 = Utils.findRequiredViewAsType(source, R.id.xy1, "field 'xy1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol, "field 'reg_protocol' and method 'readRegProtocol'");
        target.reg_protocol = Utils.castView(view, R.id.tv_reg_protocol, "field 'reg_protocol'", TextView.class);
        regProtocolView = view;
        regProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol2, "field 'reg_protocol2' and method 'readRegProtocol2'");
        target.reg_protocol2 = Utils.castView(view, R.id.tv_reg_protocol2, "field 'reg_protocol2'", TextView.class);
        regProtocol2View = view;
        regProtocol2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol3, "field 'reg_protocol3' and method 'readRegProtocol3'");
        target.reg_protocol3 = Utils.castView(view, R.id.tv_reg_protocol3, "field 'reg_protocol3'", TextView.class);
        regProtocol3View = view;
        regProtocol3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol3();
            }
        });
        target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
        target.register_check = Utils.findRequiredViewAsType(source, R.id.register_check, "field 'register_check'", CheckBox.class);
        // Method-only bindings assign no activity field. They only keep the view so its listener
        // can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_register_agree, "method 'onAgree'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgree();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // The privacy agreement text is wired to readRegProtocol1.
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol_ys, "method 'readRegProtocol1'");
        regProtocolYsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'loginNow'");
        loginNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field cleared first, so a repeated unbind call
        // fails fast at the check above.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views after unbinding.
        target.mSwProtocol = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.etInviteCode = null;
        target.etPsw = null;
        target.mCountDownTextView = null;
        target.mSwProtocol2 = null;
        target.mSwProtocol3 = null;
        target.xy3 = null;
        target.xy2 = null;
        target.xy1 = null;
        target.reg_protocol = null;
        target.reg_protocol2 = null;
        target.reg_protocol3 = null;
        target.ll_register = null;
        target.register_check = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener. The views themselves are then dropped.
        countdownView.setOnClickListener(null);
        countdownView = null;
        regProtocolView.setOnClickListener(null);
        regProtocolView = null;
        regProtocol2View.setOnClickListener(null);
        regProtocol2View = null;
        regProtocol3View.setOnClickListener(null);
        regProtocol3View = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        regProtocolYsView.setOnClickListener(null);
        regProtocolYsView = null;
        loginNowView.setOnClickListener(null);
        loginNowView = null;
    }
}
