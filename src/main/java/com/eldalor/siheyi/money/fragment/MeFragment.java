/*
 * Shows who is logged in and routes the rows of the me page: showUser reads UserManager on every
 * resume and on each pull-down, and needLogin guards the member-info and setting rows by sending a
 * logged-out user to LoginActivity instead. Help, contact and the customer-service picture open
 * without a login.
 */
package com.eldalor.siheyi.money.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.widget.RoundImageView;
import com.eldalor.siheyi.jinrirong.activity.FillInfoActivity;
import com.eldalor.siheyi.jinrirong.activity.user.Aboutus2Activity;
import com.eldalor.siheyi.jinrirong.activity.user.HelpActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.activity.user.SettingActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.PicDialog;
import com.eldalor.siheyi.jinrirong.widget.MyWaveView3;

/**
 * The me page: avatar, nickname and the logged-in phone over a wave, and the rows that open the
 * user's screens. Pulling down reads the login again.
 */
public class MeFragment extends Fragment {
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.wv_wave3)
    MyWaveView3 mMyWaveView3;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The refresh work is synchronous, so the spinner is stopped right after the user is shown
        // again.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showUser();
                mRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        UserManager user = UserManager.getInstance();
        // Logged out, the nickname line shows the login prompt string and the phone line is
        // emptied.
        tvNickname.setText(user.isLogin() ? R.string.money_me_user : R.string.money_me_login);
        tvPhone.setText(user.isLogin() ? user.getPhone() : "");
    }

    /**
     * When someone is logged in needLogin opens nothing, so a tap on the user block does nothing.
     */
    @OnClick(R.id.fl_user_info_mine)
    public void gotoLogin() {
        needLogin();
    }

    @OnClick(R.id.ll_member_info)
    public void gotoMemberInfo() {
        // Opens the member info screen only when needLogin finds a login; otherwise the login
        // screen has already been started.
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), FillInfoActivity.class));
        }
    }

    @OnClick(R.id.ll_help)
    public void gotoHelp() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.ll_wechat_kefu)
    public void gotoWechatKeFu() {
        // The picture is addressed as an android.resource URI built from the package name and the
        // drawable's id, and the dialog is shown in this fragment's child fragment manager under
        // the tag kefu.
        PicDialog.newInstance("android.resource://" + getActivity().getPackageName() + "/" + R.drawable.user_wechat_kefu, null)
                .show(getChildFragmentManager(), "kefu");
    }

    @OnClick(R.id.ll_contact_us)
    public void gotoContactUs() {
        startActivity(new Intent(getActivity(), Aboutus2Activity.class));
    }

    @OnClick(R.id.ll_setting)
    public void gotoSetting() {
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    /**
     * True, after opening the login screen, when nobody is logged in.
     */
    private boolean needLogin() {
        // Starting the login screen is the side effect of a true result, so callers only need to
        // act on false.
        if (UserManager.getInstance().isLogin()) {
            return false;
        }
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views as the view is destroyed.
        mUnbinder.unbind();
    }
}
