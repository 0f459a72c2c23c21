/*
 * Connects BuyLoanProxyActivity's tab bar and pager fields to views found under a root view and
 * routes clicks on the common-question icon to gotoCommonQuestion. The constructor finds each view
 * by id and fails if one is absent or of the wrong type. unbind later nulls those fields and
 * detaches the listener, and it may run only once.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

@SuppressWarnings("all")
public class BuyLoanProxyActivity_ViewBinding implements Unbinder {

    private BuyLoanProxyActivity target;
    /**
     * Keeps the clickable icon so unbind can remove its listener.
     */
    private View view2131231028;

    @UiThread
    public BuyLoanProxyActivity_ViewBinding(BuyLoanProxyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyLoanProxyActivity_ViewBinding(final BuyLoanProxyActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_common_question, "method 'gotoCommonQuestion'");
        view2131231028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCommonQuestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyLoanProxyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        view2131231028.setOnClickListener(null);
        view2131231028 = null;
    }
}
