/*
 * Binds a MeFragment to the views inside a given root view, then undoes that binding. The
 * constructor looks up five required views and stores them in the fragment's fields. It also finds
 * six clickable views and attaches a listener to each one, which forwards clicks to a matching
 * fragment method. Those six views are kept in fields so that unbind() can detach their listeners.
 * unbind() then clears every reference and may run only once.
 */
package com.eldalor.siheyi.money.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.RoundImageView;
import com.eldalor.siheyi.jinrirong.widget.MyWaveView3;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() treats null as already unbound.
     */
    private MeFragment target;

    /**
     * Held only so unbind() can remove the listener; each one is assigned exactly once, in the
     * constructor.
     */
    private View view7f0a0099;
    private View view7f0a00c1;
    private View view7f0a00c3;
    private View view7f0a00c5;
    private View view7f0a00c4;
    private View view7f0a00c2;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class, and the message names the field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh,"field 'mRefreshLayout'",SwipeRefreshLayout.class);
        target.mMyWaveView3 = Utils.findRequiredViewAsType(source, R.id.wv_wave3,"field 'mMyWaveView3'", MyWaveView3.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // A plain required view is enough here, because only its click listener is used and it is
        // not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.fl_user_info_mine, "method 'gotoLogin'");
        view7f0a0099 = view;
        // A debouncing listener drops a tap that arrives right after an earlier one, so a
        // double-tap triggers only one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member_info, "method 'gotoMemberInfo'");
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoMemberInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'gotoHelp'");
        view7f0a00c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_kefu, "method 'gotoWechatKeFu'");
        view7f0a00c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoWechatKeFu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'gotoContactUs'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoContactUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'gotoSetting'");
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A second call fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.mRefreshLayout = null;
        target.mMyWaveView3 = null;
        target.tvNickname = null;
        target.tvPhone = null;
        // Removing the listener drops the anonymous class's hold on the fragment, so the view no
        // longer keeps it reachable.
        view7f0a0099.setOnClickListener(null);
        view7f0a0099 = null;
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
        view7f0a00c5.setOnClickListener(null);
        view7f0a00c5 = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
    }
}
