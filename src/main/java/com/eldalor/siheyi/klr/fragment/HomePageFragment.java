/*
 * Runs the home tab: it loads hot loan products and news titles, and leads the apply flow from a
 * login check through member info and channel config to the next screen. The layout has two
 * panels. onGetShStatus shows the product panel in place of the home panel, onBackHome switches
 * back, and each stores click_klr_home. Stored flags set the order: is_show makes lazyLoadData
 * fetch the channel config once, UV limits an analytics event to a single tap, and
 * click_first_status keeps the agreement popup returning until its button is pressed.
 */
package com.eldalor.siheyi.klr.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.adpter.LoanAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.MemberInfoBean;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;
import com.eldalor.siheyi.klr.activity.ApplyForActivity;
import com.eldalor.siheyi.klr.activity.AuditStatusActivity;
import com.eldalor.siheyi.klr.activity.IdInfoActivity;
import com.eldalor.siheyi.klr.activity.PhoneLoginActivity;
import com.eldalor.siheyi.klr.activity.ProductActivity;
import com.eldalor.siheyi.klr.bean.QuDaoBean;
import com.eldalor.siheyi.klr.presenter.HomePagePresenter;
import com.eldalor.siheyi.klr.view.HomePageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {

    @BindView(R.id.sv_custom)
    CustomScrollView mScrollView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.rv_loan_hot)
    RecyclerView mRvLoanHot;
    @BindView(R.id.iv_banner)
    ImageView mIv_banner;

    @BindView(R.id.ltv_common_news)
    LooperTextView mLooperTextView;
    /**
     * ll_chanpin is the product panel and rl_klr_home the home panel; onGetShStatus shows the
     * first and hides the second, and onBackHome does the reverse.
     */
    @BindView(R.id.ll_chanpin)
    LinearLayout ll_chanpin;
    @BindView(R.id.ll_homepage)
    LinearLayout ll_homepage;
    @BindView(R.id.rl_klr_home)
    ScrollView rl_klr_home;
    private int mTitleBarHeight;



    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Left empty; loading happens in lazyLoadData.
     */
    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // The fragment inflates its own layout, so it binds views here; the refresh listener below
        // needs mSrRefresh to be bound already.
        ButterKnife.bind(this, view);
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });
        return view;
    }

    /**
     * The banner and the small text start the same apply flow. A logged-out user goes to login;
     * otherwise a member info request is sent with the stored token and answered in
     * onGetMemberInfo.
     */
    @OnClick({R.id.banner, R.id.tv_small})
    public void onApply() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
            return;
        }
        getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
    }

    @OnClick(R.id.btn_back)
    public void onBackHome(){
        Log.i("TAG", "onBackHome: 11111");
        rl_klr_home.setVisibility(View.VISIBLE);
        ll_chanpin.setVisibility(View.GONE);
        // Stores that the home panel is showing again; onGetShStatus stores true when it switches
        // to the product panel.
        RXSPTool.putBoolean(getActivity(),"click_klr_home",false);


    }

    @OnClick(R.id.rl_notification)
    public void gotoCommonNewsPage() {
        // Reports a message point to the presenter before opening the news list.
        getPresenter().addPoint("message");
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    @Override
    protected void lazyLoadData() {
        // When the stored is_show flag is true, the channel config is requested once and the flag
        // is cleared right away. Later lazy loads skip the request until the flag is set to true
        // again.
        if (RXSPTool.getBoolean(getActivity(),"is_show")){
            getPresenter().getQuDao();
            RXSPTool.putBoolean(getActivity(),"is_show",false);

        }
        Log.i("TAG", "lazyLoadData: hhhhhhhhhh"+RXSPTool.getBoolean(getActivity(),"is_show"));

        getHomeData();
    }

    //联网加载数据
    private void getHomeData() {
        // Unlike ProductActivity, this load does not ask for the status; here the status is
        // fetched only from onGetQuDaoSuccess.
        getPresenter().getHotLoanList();
        getPresenter().getCommonNews();
    }

    @Override
    public void onGetMemberInfo(HttpRespond<String> respond) {
        // Only result 1 counts as success: data is decrypted with SafeUtils and the JSON parsed
        // into MemberInfoBean. Any other result is handled as an expired login.
        if (respond.result == 1) {
            String decrypt = SafeUtils.decrypt(getActivity(), respond.data);
            Gson gson = new Gson();
            final MemberInfoBean memberInfoBean = gson.fromJson(decrypt, MemberInfoBean.class);
            Log.i("TAG", "onGetMemberInfo: " + memberInfoBean.stpe);
            // stpe picks the next step: 0 opens IdInfoActivity, 1 opens ApplyForActivity and 2
            // requests the channel config. Any other value does nothing.
            if (memberInfoBean.stpe == 0) {
                startActivity(new Intent(getActivity(), IdInfoActivity.class));

            } else if (memberInfoBean.stpe == 1) {
                startActivity(new Intent(getActivity(), ApplyForActivity.class));
            }else if(memberInfoBean.stpe == 2){
                getPresenter().getQuDao();
            }


        } else {

            Log.i("TAG", "onGetMemberInfo: home"+respond.message);
            Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            UserManager.getInstance().clearLoginData();
            Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onGetShStatus(HttpRespond respond) {
        // Every status reply, even -1, first shows the product panel, scrolls it to the top and
        // stores click_klr_home as true.
        ll_chanpin.setVisibility(View.VISIBLE);
        mScrollView.scrollTo(0,0);
        rl_klr_home.setVisibility(View.GONE);
        RXSPTool.putBoolean(getActivity(),"click_klr_home",true);

        // Same banner choice as ProductActivity: 0, 1 and 2 load different server pictures, -1
        // clears the login, and any other code leaves the banner unchanged.
        if (respond.result == 1) {
            Glide.with(getActivity()).load(RetrofitHelper.getBaseUrl() + "Upload/app_img/android/icon_audit_failure.png").into(mIv_banner);

        } else if (respond.result == 0) {
            Glide.with(getActivity()).load(RetrofitHelper.getBaseUrl() + "Public/app_img/icon_audit.png").into(mIv_banner);
        } else if (respond.result == 2) {
            Glide.with(getActivity()).load(RetrofitHelper.getBaseUrl() + "Public/app_img/icon_audit_success.png").into(mIv_banner);


        } else if (respond.result == -1) {
            Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            UserManager.getInstance().clearLoginData();
            Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The agreement popup appears on every status reply until its accept button has stored
        // click_first_status.
        if (!RXSPTool.getBoolean(getActivity(),"click_first_status")){
            PopStatus();
        }
        Log.i("TAG", "onGetShStatus: "+respond.result +respond.message+respond.data);
    }
    private void PopStatus() {

        // Inflated with no parent, then shown full screen and centered over ll_homepage.
        View shenhe_p = LayoutInflater.from(getActivity()).inflate(R.layout.status_pop_item, null);
        final PopupWindow popupWindow = new PopupWindow(shenhe_p, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background drawable and focus, the back key or a touch outside can dismiss the
        // popup. That path doesn't store click_first_status, so the popup comes back on the next
        // status reply.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ll_homepage, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        Button xieyi_apply = shenhe_p.findViewById(R.id.xieyi_apply);
        WebView wb = shenhe_p.findViewById(R.id.web_xieyi);


        // The agreement page is loaded from the server base URL plus a fixed path.
        String url = RetrofitHelper.getBaseUrl() + "Public/xieyi/xinxigongxiang.html";
        wb.loadUrl(url);
        // Returning true after loading the URL keeps every link inside this WebView instead of
        // passing it to another app.
        wb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        xieyi_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Stores the flag only when the button is pressed, so the popup is not shown again
                // after that.
                RXSPTool.putBoolean(getActivity(),"click_first_status",true);
            }
        });
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
        // Result 1 counts as success; any other result clears the login and opens the login
        // screen.
        if (respond.result == 1){
            Log.i("TAG", "onGetQuDaoSuccess: 渠道成功"+respond.result +respond.data+respond.message);
            // respond.data is turned into text with String.valueOf before Gson parses it, so its
            // text form must be QuDaoBean JSON.
            QuDaoBean quDaoBean = new Gson().fromJson(String.valueOf(respond.data), QuDaoBean.class);
            int app_page = quDaoBean.getApp_page();
            int app_status = quDaoBean.getApp_status();
            Log.i("TAG", "onGetQuDaoSuccess: 获取渠道成功"+app_page+app_status);

            // Example: status 1 opens AuditStatusActivity whatever the page value is; status 0
            // with page 1 opens ProductActivity; status 0 with page 0 requests the status, which
            // switches to the product panel here. Any other status does nothing.
            if (app_status == 1){

                startActivity(new Intent(getActivity(),AuditStatusActivity.class));
            }else if (app_status == 0 && app_page == 1){
                startActivity(new Intent(getActivity(), ProductActivity.class));
            }else if (app_status == 0){

                getPresenter().getShStatus();

            }
        }else {

            Log.i("TAG", "onGetQuDaoSuccess: 渠道失败"+respond.result +respond.data+respond.message);
            Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            UserManager.getInstance().clearLoginData();
            Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }


    }

    @Override
    public void onGetHotLoanListSucceed(final List<LoanProduct> data) {
        // Stops the spinner and rebuilds the adapter on each load, so clicks always read the list
        // that was just received.
        mSrRefresh.setRefreshing(false);

        LoanAdapter adapter = new LoanAdapter(getActivity(), data);
        mRvLoanHot.setAdapter(adapter);
        // With vertical scrolling off, the list moves with the page around it.
        mRvLoanHot.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnItemClick(new LoanAdapter.onItemClick() {
            @Override
            public void itemClick(int position) {
                final LoanProduct loanProduct = data.get(position);
                // The statistics request for the product id runs 300 ms after the tap, after the
                // web page has already been started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("TAG", "run: " + loanProduct.getID());
                        getFromServer(loanProduct.getID());

                    }
                },300);

                //友盟统计接口
                MobclickAgent.onEvent(getActivity(),"click1");
                // Uses the same UV key as ProductActivity, and click2 is sent only while that
                // stored flag is false.
                if (!RXSPTool.getBoolean(getActivity(),"UV")){
                    MobclickAgent.onEvent(getActivity(),"click2");
                    RXSPTool.putBoolean(getActivity(),"UV",true);
                }
                String phone = UserManager.getInstance().getPhone();
                Log.i("TAG", "applyNow: "+phone);
                // The named event carries the product name and phone; it is skipped when the name
                // is empty, but the page still opens.
                if (!TextUtils.isEmpty(loanProduct.getName())){
                    //参数方式统计
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name",loanProduct.getName());
                    map.put("user_phone", phone);//phone
                    MobclickAgent.onEvent(getActivity(),"product_name",map);

                }
                startActivity(new Intent(MyWebViewActivity.getIntent(getActivity(), loanProduct.getName(), loanProduct.getOpenurl())));
            }
        });


    }

    private void getFromServer(int id) {

        getPresenter().productStatistics(id);
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> list) {
        // Keeps the news titles in order for the ticker; the list must be non-null.
        List<String> titles = new ArrayList<>();
        for (CommonNews news : list) {
            titles.add(news.getTitle());
        }
        mLooperTextView.setTipList(titles);
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }


}
