/*
 * Binds LoginActivity's views and click handlers, and undoes this on unbind. The constructor looks
 * up each id in the source view and stores the typed view in the activity's field. For clickable
 * ids it also sets a debouncing listener that calls the matching activity method. The clickable
 * views are kept here as well, so unbind can take their listeners off; unbind then clears the
 * fields on both sides and may run only once.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove their click listeners; three of them (login, register, forgot
     * password) have no field in the activity.
     */
    private View tvLoginTypeView;
    private View cdtCountdownView;
    private View btnLoginView;
    private View tvRegisterView;
    private View tvForgetPwdView;
    private View tvRegProtocolView;
    private View tvRegProtocol2View;
    private View tvRegProtocol3View;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root to search, so every id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or holds
        // a view of another type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        // One lookup serves both the field and the click method, so the error message names both.
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'switchLoginType'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        tvLoginTypeView = view;
        // The debounced listener drops repeat clicks until the main thread enables it again, then
        // runs the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchLoginType();
            }
        });
        view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCountDownTextView' and method 'getSmsCode'");
        target.mCountDownTextView = Utils.castView(view, R.id.cdt_countdown, "field 'mCountDownTextView'", CountDownTextView.class);
        cdtCountdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSmsCode();
            }
        });
        target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol, "field 'reg_protocol' and method 'readRegProtocol'");
        target.reg_protocol = Utils.castView(view, R.id.tv_reg_protocol, "field 'reg_protocol'", TextView.class);
        tvRegProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol2, "field 'reg_protocol2' and method 'readRegProtocol2'");
        target.reg_protocol2 = Utils.castView(view, R.id.tv_reg_protocol2, "field 'reg_protocol2'", TextView.class);
        tvRegProtocol2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_protocol3, "field 'reg_protocol3' and method 'readRegProtocol3'");
        target.reg_protocol3 = Utils.castView(view, R.id.tv_reg_protocol3, "field 'reg_protocol3'", TextView.class);
        tvRegProtocol3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readRegProtocol3();
            }
        });
        // Login, register and forgot-password are bound for clicks only, and the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'gotoRegister'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'gotoForgetPwd'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoForgetPwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references held by the activity.
        target.etPhone = null;
        target.etPsw = null;
        target.tvLoginType = null;
        target.mCountDownTextView = null;
        target.loginCheck = null;
        target.reg_protocol = null;
        target.reg_protocol2 = null;
        target.reg_protocol3 = null;

        // Removes each listener, whose closure holds the activity, and then drops the view.
        tvLoginTypeView.setOnClickListener(null);
        tvLoginTypeView = null;
        cdtCountdownView.setOnClickListener(null);
        cdtCountdownView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvRegProtocolView.setOnClickListener(null);
        tvRegProtocolView = null;
        tvRegProtocol2View.setOnClickListener(null);
        tvRegProtocol2View = null;
        tvRegProtocol3View.setOnClickListener(null);
        tvRegProtocol3View = null;
    }
}
