/*
 * Runs the mine page off UserManager's login state and HomePresenter. Each onResume or pull calls
 * loadMine, which either resets the page to logged-out placeholders or shows the stored phone and
 * requests member info and the message flag. showMineData decrypts the member info, parses it with
 * Gson and fills the name, figures and avatar. Responses that arrive after onDestroyView are
 * ignored, because the bound fields are null by then. Row taps go through needLogin before opening
 * their screen.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.common.widget.RoundImageView;
import com.eldalor.siheyi.jinrirong.activity.FillInfoActivity;
import com.eldalor.siheyi.jinrirong.activity.user.AboutusActivity;
import com.eldalor.siheyi.jinrirong.activity.user.BuyLoanProxyActivity;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.activity.user.HelpActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.activity.user.PriceTableActivity;
import com.eldalor.siheyi.jinrirong.activity.user.QueryCreditActivity;
import com.eldalor.siheyi.jinrirong.activity.user.RongKeStoreActivity;
import com.eldalor.siheyi.jinrirong.activity.user.SettingActivity;
import com.eldalor.siheyi.jinrirong.activity.user.UserIncomeActivity;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.PicDialog;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.MemberInfoBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.widget.MyWaveView2;
import com.google.gson.Gson;

import java.util.List;

/**
 * The mine page: the member's avatar, nickname, phone and money figures, the message dot, and the
 * rows that open the user screens. Rows that need a token send a logged-out user to log in.
 */
public class HomePage4Fragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.view_new_msg)
    View newMsg;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_billable)
    TextView tvBillable;
    @BindView(R.id.tv_rkd_name)
    TextView tvRkdName;
    @BindView(R.id.tv_rkd_des)
    TextView tvRkdDes;
    @BindView(R.id.tv_proxy_name)
    TextView tvProxyName;
    @BindView(R.id.tv_proxy_des)
    TextView tvProxyDes;
    @BindView(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @BindView(R.id.tv_recommend_des)
    TextView tvRecommendDes;
    @BindView(R.id.tv_credit_name)
    TextView tvCreditName;
    @BindView(R.id.tv_credit_des)
    TextView tvCreditDes;
    @BindView(R.id.rl_query_credit)
    RelativeLayout rlQueryCredit;
    @BindView(R.id.rl_rkd)
    RelativeLayout rlRkd;
    @BindView(R.id.rl_proxy)
    RelativeLayout rlProxy;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.ll_first_two_level)
    LinearLayout llFirstTwo;
    @BindView(R.id.ll_second_two_level)
    LinearLayout llSecondTwo;
    @BindView(R.id.wv_wave)
    MyWaveView2 mMyWaveView2;

    /**
     * Set in onCreateView and used in onDestroyView, so the fields are cleared once the view is
     * gone.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page4, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // A pull goes through the same login check as onResume.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMine();
            }
        });
        return view;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
    }

    /**
     * Left empty because onResume already loads on every return to the page.
     */
    @Override
    protected void lazyLoadData() {
    }

    /**
     * Reloads on every return, so a login or sign-out made on another screen shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMine();
    }

    /**
     * A logged-out user gets placeholders, and no request is sent at all.
     */
    private void loadMine() {
        if (!UserManager.getInstance().isLogin()) {
            showLoggedOut();
            return;
        }
        // The phone is shown from local storage at once, while the nickname and figures wait for
        // the server. The spinner started here is turned off by hideLoadingView.
        String token = UserManager.getInstance().getToken();
        tvPhone.setText(UserManager.getInstance().getPhone());
        mRefreshLayout.setRefreshing(true);
        getPresenter().requestMemberInfo(token);
        getPresenter().getMessageFlag(token);
    }

    /**
     * Resets each member-specific widget, so nothing from the last user stays on screen after a
     * sign-out or an expired token.
     */
    private void showLoggedOut() {
        mRefreshLayout.setRefreshing(false);
        tvNickname.setText("点击登录");
        tvPhone.setText("登录后查看您的收益");
        tvTotal.setText("0.00");
        tvSettled.setText("0.00");
        tvBillable.setText("0.00");
        newMsg.setVisibility(View.GONE);
        ivAvatar.setImageResource(R.drawable.user_avatar);
    }

    /**
     * True, after opening the login screen, when nobody is logged in.
     */
    private boolean needLogin() {
        if (UserManager.getInstance().isLogin()) {
            return false;
        }
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return true;
    }

    @Override
    public void showMineData(HttpRespond<String> respond) {
        // A null tvNickname means the view was unbound before the response came, so nothing is
        // touched. A failed result leaves the previous figures on screen.
        if (tvNickname == null || respond.result != 1) {
            return;
        }
        // respond.data is an encrypted string; it is decrypted with SafeUtils before Gson parses
        // it. A null parse result means there is nothing to show.
        MemberInfoBean info = new Gson().fromJson(SafeUtils.decrypt(getActivity(), respond.data), MemberInfoBean.class);
        if (info == null) {
            return;
        }
        // An empty nickname falls back to the stored phone.
        tvNickname.setText(TextUtils.isEmpty(info.nickname) ? UserManager.getInstance().getPhone() : info.nickname);
        tvTotal.setText(money(info.total));
        tvSettled.setText(money(info.settled));
        tvBillable.setText(money(info.billable));
        // Without an avatar url, whatever avatar is already shown stays in place.
        if (!TextUtils.isEmpty(info.avatar)) {
            Glide.with(this).load(info.avatar).into(ivAvatar);
        }
    }

    /**
     * A figure the member info leaves out (a new member's) reads 0.00.
     */
    private static String money(String figure) {
        // The figure is passed through as the server sent it, with no formatting. For example,
        // null or "" gives "0.00", and "12.5" stays "12.5".
        return TextUtils.isEmpty(figure) ? "0.00" : figure;
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {
        // The null check skips results that arrive after unbind. data is read only when result is
        // 1, thanks to the && short-circuit.
        if (newMsg != null) {
            newMsg.setVisibility(respond.result == 1 && respond.data.flag == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTokenInvalidate() {
        // Login data is cleared first, so a later loadMine also sees the user as logged out. The
        // view is reset only while it is still bound.
        UserManager.getInstance().clearLoginData();
        ToastUtils.showShort(getActivity(), "登录已失效，请重新登录");
        if (tvNickname != null) {
            showLoggedOut();
        }
    }

    /**
     * The result is ignored: for a logged-in user this tap does nothing.
     */
    @OnClick(R.id.fl_user_info)
    public void gotoLogin() {
        needLogin();
    }

    @OnClick(R.id.iv_msg)
    public void gotoMsg() {
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    @OnClick(R.id.ll_help)
    public void gotoHelp() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.ll_price_table)
    public void PriceTable() {
        startActivity(new Intent(getActivity(), PriceTableActivity.class));
    }

    @OnClick(R.id.ll_member_info)
    public void gotoMemberInfo() {
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), FillInfoActivity.class));
        }
    }

    @OnClick(R.id.ll_contact_us)
    public void gotoContactUs() {
        startActivity(new Intent(getActivity(), AboutusActivity.class));
    }

    @OnClick(R.id.ll_wechat_kefu)
    public void gotoWechatKeFu() {
        showPic(R.drawable.user_wechat_kefu, "kefu");
    }

    @OnClick(R.id.ll_wechat_qr)
    public void gotoWechatQR() {
        showPic(R.drawable.user_wechat_qr, "qr");
    }

    private void showPic(int drawable, String tag) {
        PicDialog.newInstance("android.resource://" + getActivity().getPackageName() + "/" + drawable, null)
                .show(getChildFragmentManager(), tag);
    }

    @OnClick(R.id.ll_wallet)
    public void gotoMoney() {
        if (!needLogin()) {
            // The page extra of 2 is passed only here; the proxy row opens the same screen without
            // it.
            startActivity(new Intent(getActivity(), BuyLoanProxyActivity.class).putExtra("page", 2));
        }
    }

    @OnClick(R.id.ll_wallet2)
    public void gotoMoney2() {
        // Delegating keeps the login check in one place for both wallet entries.
        gotoMoney();
    }

    @OnClick(R.id.ll_total_income)
    public void gotoIncome() {
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), UserIncomeActivity.class));
        }
    }

    @OnClick(R.id.ll_setting)
    public void gotoSetting() {
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    @OnClick({R.id.rl_query_credit, R.id.rl_rkd, R.id.rl_proxy, R.id.rl_recommend})
    public void onRlClick(View view) {
        // The login check runs once, before the switch, so all four rows need a login.
        if (needLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_query_credit:
                startActivity(new Intent(getActivity(), QueryCreditActivity.class));
                break;
            case R.id.rl_rkd:
                startActivity(new Intent(getActivity(), RongKeStoreActivity.class));
                break;
            case R.id.rl_proxy:
                startActivity(new Intent(getActivity(), BuyLoanProxyActivity.class));
                break;
            // The recommend row opens the same income screen as ll_total_income.
            case R.id.rl_recommend:
                startActivity(new Intent(getActivity(), UserIncomeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        // The null check covers a request that ends after the view has been unbound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(getActivity(), "网络连接失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must come after onCreateView has set mUnbinder; it nulls the bound fields that the
        // response handlers check.
        mUnbinder.unbind();
    }

    /**
     * These HomeView callbacks belong to the home page; this page only requests member info and
     * the message flag, so they stay empty.
     */
    @Override
    public void onGetBannerSucceed(List<HomeBanner> banners) {
    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation loanCategoryList) {
    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> recLoanList) {
    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loanList) {
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> newsList) {
    }

    @Override
    public void onGetShStatus(HttpRespond respond) {
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
    }

    @Override
    public void onSignOut(HttpRespond respond) {
    }
}
