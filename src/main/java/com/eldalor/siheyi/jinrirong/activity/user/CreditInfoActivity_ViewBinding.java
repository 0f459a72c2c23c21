/*
 * Wires CreditInfoActivity to its layout: text fields, a web view, a container and two buttons are
 * looked up under a root view and stored on the activity. The pay and query-again buttons forward
 * debounced clicks to onPayClick and queryCreditAgain. unbind reverses this, nulling every field
 * and removing both listeners, and throws if it is called again.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;

@SuppressWarnings("all")
public class CreditInfoActivity_ViewBinding implements Unbinder {

    private CreditInfoActivity target;
    /**
     * Hold the pay and query-again buttons so unbind can detach their click listeners.
     */
    private View view2131230791;
    private View view2131230793;

    @UiThread
    public CreditInfoActivity_ViewBinding(CreditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditInfoActivity_ViewBinding(final CreditInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Looked up once as a plain View so the same object serves both the btnPay field and the
        // click listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view2131230791 = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // burst of taps calls onPayClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query_again, "field 'btnQuery' and method 'queryCreditAgain'");
        target.btnQuery = Utils.castView(view, R.id.btn_query_again, "field 'btnQuery'", Button.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryCreditAgain();
            }
        });
        // Lookups run in order and stop at the first missing or wrong-type view with an exception,
        // leaving the later fields unset.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfo = null;
        target.btnPay = null;
        target.btnQuery = null;
        target.mWebView = null;
        target.mTvName = null;
        target.mTvCardNo = null;
        target.mTvPhone = null;
        target.mLlContainer = null;

        // The anonymous listeners capture the activity, so detaching them drops that reference.
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
    }
}
