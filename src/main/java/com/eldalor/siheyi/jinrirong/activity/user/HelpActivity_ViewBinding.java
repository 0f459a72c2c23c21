/*
 * Binds HelpActivity's keyword input and help RecyclerView from a root view, and sends debounced
 * clicks on four category text views to one handler, onHelpTypeClick, passing the clicked view.
 * unbind nulls both fields, removes all four listeners and throws if the bindings were already
 * cleared.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

public class HelpActivity_ViewBinding implements Unbinder {

    private HelpActivity target;
    /**
     * The four clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131231557;
    private View view2131231555;
    private View view2131231517;
    private View view2131231545;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyword'", EditText.class);
        target.rvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelpList'", RecyclerView.class);
        // Each of the four views gets its own listener, but all of them call onHelpTypeClick with
        // p0, the clicked view; a tap on tv_offer, for example, passes the tv_offer view itself.
        view = Utils.findRequiredView(source, R.id.tv_rkd, "method 'onHelpTypeClick'");
        view2131231557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onHelpTypeClick'");
        view2131231555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offer, "method 'onHelpTypeClick'");
        view2131231517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onHelpTypeClick'");
        view2131231545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpTypeClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind fails this check instead of dereferencing view fields
        // that are already null.
        this.target = null;

        target.etKeyword = null;
        target.rvHelpList = null;

        // Each listener captures the activity, so removing it lets the activity be released.
        view2131231557.setOnClickListener(null);
        view2131231557 = null;
        view2131231555.setOnClickListener(null);
        view2131231555 = null;
        view2131231517.setOnClickListener(null);
        view2131231517 = null;
        view2131231545.setOnClickListener(null);
        view2131231545 = null;
    }
}
