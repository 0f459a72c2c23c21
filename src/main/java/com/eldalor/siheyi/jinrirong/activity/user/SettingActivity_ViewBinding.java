/*
 * ButterKnife binding for SettingActivity. The constructor finds the two password fields and the
 * two buttons in the given root view and stores the fields on the activity. It routes each button
 * click through a debouncing listener to changePwd or signOut. unbind undoes all of this by
 * clearing the fields and listeners, and it may be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View btnChangePwdView;
    private View btnSignOutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has another type, the lookup throws, with a message naming the
        // field or method it was bound for.
        target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
        target.etPwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_confirm, "field 'etPwdNewConfirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'changePwd'");
        btnChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'signOut'");
        btnSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // target is nulled first, so a second unbind fails here instead of touching the cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwdNew = null;
        target.etPwdNewConfirm = null;

        btnChangePwdView.setOnClickListener(null);
        btnChangePwdView = null;
        btnSignOutView.setOnClickListener(null);
        btnSignOutView = null;
    }
}
