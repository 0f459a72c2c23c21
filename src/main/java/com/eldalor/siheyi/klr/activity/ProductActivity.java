/*
 * Shows a pull-to-refresh screen with a list of hot loan products, a status banner image and a
 * rotating news ticker, all driven by HomePresenter through the HomeView callbacks. initData and
 * each pull-down call getHomeData, which sends three presenter requests. Their replies arrive in
 * onGetHotLoanListSucceed, onGetShStatus and onGetCommonNewsSucceed, which fill the list, choose
 * the banner picture and set the ticker titles. Tapping a product sends analytics events,
 * schedules a statistics request for its id and opens its URL in MyWebViewActivity. The other
 * HomeView callbacks are left empty here.
 */
package com.eldalor.siheyi.klr.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.jinrirong.adpter.LoanAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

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
    private int mTitleBarHeight;

    @Override
    protected int setContentLayoutRes() {
        // Holds the views bound to the fields above; ProductActivity_ViewBinding looks each one up
        // by id.
        return R.layout.activity_product;
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        // Pulling down reruns the same three requests as the first load; the spinner stops when
        // the hot list arrives or a request fails.
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });
    }

    //联网加载数据
    private void getHomeData() {
        // Each reply lands in its own callback below: the hot list, the status banner and the news
        // ticker.
        mPresenter.getHotLoanList();
        mPresenter.getShStatus();
        mPresenter.getCommonNews();
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the first load after the base setup; every later load comes from pull-down
        // refresh.
        getHomeData();
    }

    @Override
    public void onGetBannerSucceed(List<HomeBanner> list) {

    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {

    }

    @Override
    public void onGetHotLoanListSucceed(final List<LoanProduct> data) {
        // Stops the pull-down spinner. A new adapter replaces the old one on every load, so the
        // click listener below always reads the latest list.
        mSrRefresh.setRefreshing(false);

        LoanAdapter adapter = new LoanAdapter(this,data);
        mRvLoanHot.setAdapter(adapter);
        // Turning off vertical scrolling in the layout manager keeps the list from scrolling by
        // itself, so its rows move with the surrounding page.
        mRvLoanHot.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnItemClick(new LoanAdapter.onItemClick() {
            @Override
            public void itemClick(int position) {
                // position indexes the same list the adapter was built from; the item is held
                // final so the delayed task can read it.
                final LoanProduct loanProduct = data.get(position);
                // The statistics request for this product id runs 300 ms later on the Handler's
                // thread, after startActivity below has already been called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("TAG", "run: " + loanProduct.getID());
                        getFromServer(loanProduct.getID());

                    }
                },300);

                //友盟统计接口
                MobclickAgent.onEvent(ProductActivity.this,"click1");
                // click1 is sent on every tap and click2 only on the first tap, because the stored
                // UV flag is set to true right after and is never reset here.
                if (!RXSPTool.getBoolean(ProductActivity.this,"UV")){
                    MobclickAgent.onEvent(ProductActivity.this,"click2");
                    RXSPTool.putBoolean(ProductActivity.this,"UV",true);
                }
                String phone = UserManager.getInstance().getPhone();
                Log.i("TAG", "applyNow: "+phone);
                // The per-product event carries the product name and the user's phone. It is
                // skipped when the name is null or empty, but the page still opens.
                if (!TextUtils.isEmpty(loanProduct.getName())){
                    //参数方式统计
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name",loanProduct.getName());
                    map.put("user_phone", phone);//phone
                    MobclickAgent.onEvent(ProductActivity.this,"product_name",map);

                }
              // Opens MyWebViewActivity with the product's name and open URL.
              startActivity(new Intent(MyWebViewActivity.getIntent(ProductActivity.this, loanProduct.getName(), loanProduct.getOpenurl())));

            }
        });


    }

    private void getFromServer(int id) {

        // Passes the product id to the presenter's statistics request.
        mPresenter.productStatistics(id);
    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> list) {

    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> list) {
        // Keeps only the titles, in list order, for the ticker. The list must be non-null; an
        // empty list gives the ticker no entries.
        List<String> titles = new ArrayList<>();
        for (CommonNews news : list) {
            titles.add(news.getTitle());
        }
        mLooperTextView.setTipList(titles);
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onSignOut(HttpRespond respond) {

    }

    @Override
    public void onGetShStatus(HttpRespond respond) {
        // Picks the banner by status code: 0, 1 and 2 each load a different picture from the
        // server base URL, -1 means the login has expired, and any other value leaves the banner
        // as it is.
        if(respond.result == 1){
            Glide.with(this).load(RetrofitHelper.getBaseUrl() + "Upload/app_img/android/icon_audit_failure.png").into(mIv_banner);

        }else if (respond.result == 0){
            Glide.with(this).load(RetrofitHelper.getBaseUrl() + "Public/app_img/icon_audit.png").into(mIv_banner);
        }else if (respond.result == 2){
            Glide.with(this).load(RetrofitHelper.getBaseUrl() + "Public/app_img/icon_audit_success.png").into(mIv_banner);


        }else if (respond.result == -1){
            Toast.makeText(this, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            // Clears the stored login data, then opens the phone login screen with CLEAR_TASK set.
            UserManager.getInstance().clearLoginData();
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showMineData(HttpRespond<String> respond) {

    }

    @Override
    public void onNetworkConnectFailed() {
        // Stops the spinner when a request fails, so a failed refresh doesn't leave it running.
        mSrRefresh.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {

    }


}
