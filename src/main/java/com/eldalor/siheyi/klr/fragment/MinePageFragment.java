/*
 * Shows the mine tab's phone line. onCreateView inflates the layout and binds it with ButterKnife.
 * onResume sets the text to the saved phone when logged in, or to the login label otherwise. A tap
 * opens PhoneLoginActivity only while logged out and does nothing when logged in.
 */
package com.eldalor.siheyi.klr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.klr.activity.PhoneLoginActivity;

/**
 * The mine tab: the logged-in phone, or a login entry that leads to PhoneLoginActivity.
 */
public class MinePageFragment extends Fragment {
    @BindView(R.id.tv_mine_phone)
    TextView tvPhone;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_page, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserManager user = UserManager.getInstance();
        // Refreshing here rather than in onCreateView updates the text after PhoneLoginActivity
        // finishes and the tab resumes.
        tvPhone.setText(user.isLogin() ? user.getPhone() : getString(R.string.klr_login_register));
    }

    @OnClick(R.id.tv_mine_phone)
    public void onLogin() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so unbinding here clears the views ButterKnife set.
        mUnbinder.unbind();
    }
}
