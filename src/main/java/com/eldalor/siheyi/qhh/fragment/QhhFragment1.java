/*
 * Fills the loan home from HomePresenter: getHomeData fires one request per section and each
 * callback fills its own view as its answer comes. Applying runs as a chain of presenter round
 * trips: getDai asks for member info, showMineData decrypts it and at step 2 asks for the channel,
 * onGetQuDaoSuccess asks for the audit status at app status 0, and onGetShStatus swaps fl_home_qhh
 * for rl_qhh_sh, which getGoBack swaps back. On a bad login, loginExpired ends the chain by
 * clearing the login and opening PhoneLoginActivity.
 */
package com.eldalor.siheyi.qhh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.adpter.LoanAdapter;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.MemberInfoBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.widget.CustomScrollView;
import com.eldalor.siheyi.jinrirong.widget.LooperTextView;
import com.eldalor.siheyi.klr.activity.ApplyForActivity;
import com.eldalor.siheyi.klr.activity.AuditStatusActivity;
import com.eldalor.siheyi.klr.activity.IdInfoActivity;
import com.eldalor.siheyi.klr.activity.PhoneLoginActivity;
import com.eldalor.siheyi.klr.bean.QuDaoBean;
import com.eldalor.siheyi.qhh.activity.SHSBActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan home: banner, loan categories, platforms, hot loans, news ticker, city and message flag.
 * Applying (pingu) leads a logged-in user on as the klr home does; where the audit is reached its
 * result shows in place in rl_qhh_sh, and a failed audit also opens SHSBActivity.
 */
public class QhhFragment1 extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view_new_msg)
    View newMsg;
    @BindView(R.id.rv_loan_category)
    RecyclerView mRvLoanCategory;
    @BindView(R.id.cb_banner)
    ConvenientBanner mCbBanner;
    @BindView(R.id.rv_credit_card_category)
    RecyclerView mRvCreditCardCategory;
    @BindView(R.id.rv_loan_hot)
    RecyclerView mRvLoanHot;
    @BindView(R.id.rv_loan_platform)
    RecyclerView mRvLoanPlatform;
    @BindView(R.id.sv_custom)
    CustomScrollView mScrollView;
    @BindView(R.id.fl_title_bg)
    FrameLayout mFlTitleBg;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.ltv_common_news)
    LooperTextView mLooperTextView;
    @BindView(R.id.iv_banner)
    ImageView mIv_banner;
    @BindView(R.id.ll_common_news)
    LinearLayout llCommonNews;
    @BindView(R.id.pingu)
    LinearLayout pingu;
    @BindView(R.id.moreV)
    TextView moreV;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.fl_home_qhh)
    FrameLayout fl_home_qhh;
    @BindView(R.id.rl_qhh_sh)
    RelativeLayout rl_qhh_sh;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qhh1, container, false);
        ButterKnife.bind(this, view);
        // A pull-down sends every home request again; only the hot loan answer stops the spinner.
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });
        // pingu gets its click listener here in code rather than through a binding annotation.
        pingu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDai();
            }
        });
        return view;
    }

    /**
     * The first load of the home sections comes from lazyLoadData, not from here.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        getHomeData();
    }

    /**
     * The section requests go out together, with no order among their answers.
     */
    private void getHomeData() {
        getPresenter().getBanner();
        getPresenter().getLoanCategory();
        getPresenter().getRecommendLoanList();
        getPresenter().getHotLoanList();
        getPresenter().getCommonNews();
        // The message flag needs a token, so it is asked only with a login; logged out, newMsg
        // keeps whatever visibility it had.
        if (UserManager.getInstance().isLogin()) {
            getPresenter().getMessageFlag(UserManager.getInstance().getToken());
        }
    }

    /**
     * Applying asks a logged-in user's member info; its step decides where the user goes next.
     */
    public void getDai() {
        // Logged out, the user goes to the phone login and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
            return;
        }
        // The answer arrives in showMineData.
        getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
    }

    @OnClick(R.id.iv_goback)
    public void getGoBack() {
        // Undoes the swap made in onGetShStatus.
        rl_qhh_sh.setVisibility(View.GONE);
        fl_home_qhh.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_common_news)
    public void gotoCommonNewsPage() {
        // Counts the visit under the message key before the news page opens.
        getPresenter().addPoint("message");
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    @OnClick(R.id.iv_msg)
    public void gotoMessage() {
        // The dot is hidden right away; it comes back only if a later getMessageFlag answer
        // carries flag 1.
        newMsg.setVisibility(View.GONE);
        gotoCommonNewsPage();
    }

    /**
     * Result 1 carries the encrypted member info: step 2 goes on to the channel check; any other
     * result is an expired login.
     */
    @Override
    public void showMineData(HttpRespond<String> respond) {
        if (respond.result != 1) {
            loginExpired();
            return;
        }
        // The data is decrypted with SafeUtils before Gson parses it; a stpe other than 0, 1 or 2
        // leads nowhere.
        MemberInfoBean info = new Gson().fromJson(SafeUtils.decrypt(getActivity(), respond.data), MemberInfoBean.class);
        if (info.stpe == 0) {
            startActivity(new Intent(getActivity(), IdInfoActivity.class));
        } else if (info.stpe == 1) {
            startActivity(new Intent(getActivity(), ApplyForActivity.class));
        } else if (info.stpe == 2) {
            getPresenter().getQuDao();
        }
    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {
        if (respond.result != 1) {
            loginExpired();
            return;
        }
        // respond is raw, so data is turned into a QuDaoBean by writing it back to JSON and
        // reading it again, whatever object type it arrived as.
        QuDaoBean quDao = new Gson().fromJson(new Gson().toJson(respond.data), QuDaoBean.class);
        // Any app status other than 0 or 1 leaves the user where they are.
        if (quDao.getApp_status() == 0) {
            getPresenter().getShStatus();
        } else if (quDao.getApp_status() == 1) {
            startActivity(new Intent(getActivity(), AuditStatusActivity.class));
        }
    }

    /**
     * Shows the audit panel in place of the home's top: 0 in audit, 1 failed (and SHSBActivity
     * opens), 2 passed; -1 is an expired login.
     */
    @Override
    public void onGetShStatus(HttpRespond respond) {
        // Here only -1 counts as an expired login, because result 1 means a failed audit rather
        // than success.
        if (respond.result == -1) {
            loginExpired();
            return;
        }
        fl_home_qhh.setVisibility(View.GONE);
        rl_qhh_sh.setVisibility(View.VISIBLE);
        // Scrolls to the top so the panel just shown is in view.
        mScrollView.scrollTo(0, 0);
        if (respond.result == 1) {
            mIv_banner.setImageResource(R.drawable.qhh_audit_failure);
            startActivity(new Intent(getActivity(), SHSBActivity.class));
        } else if (respond.result == 2) {
            mIv_banner.setImageResource(R.drawable.qhh_audit_success);
        } else {
            // Result 0, and any code other than -1, 1 and 2, shows the in-audit image.
            mIv_banner.setImageResource(R.drawable.qhh_audit);
        }
    }

    private void loginExpired() {
        // The login data is cleared before the login screen opens, so isLogin reads false from
        // then on.
        Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        UserManager.getInstance().clearLoginData();
        startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
    }

    /**
     * The banners turn on their own; a tapped one opens its page in the in-app web view.
     */
    @Override
    public void onGetBannerSucceed(final List<HomeBanner> banners) {
        // Tapped positions index the same banners list passed to setPages; startTurning waits 3000
        // milliseconds between pages.
        mCbBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBanner banner = banners.get(position);
                startActivity(MyWebViewActivity.getIntent(getActivity(), banner.title, banner.url));
            }
        }).startTurning(3000);
    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {
        tvCity.setText(data.location);
        // Four categories per row; each answer builds a new layout manager and adapter, replacing
        // the old ones on refresh.
        mRvLoanCategory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvLoanCategory.setAdapter(new CategoryAdapter(data.loanCate));
    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> list) {
        showLoans(mRvLoanPlatform, list);
    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> list) {
        // The only place a pull-down refresh is ended.
        mSrRefresh.setRefreshing(false);
        showLoans(mRvLoanHot, list);
    }

    /**
     * A product opens its page in the in-app web view and counts the click.
     */
    private void showLoans(RecyclerView rv, final List<LoanProduct> list) {
        LoanAdapter adapter = new LoanAdapter(getActivity(), list);
        // Vertical scrolling is turned off so these lists move with mScrollView instead of
        // scrolling inside it.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClick(new LoanAdapter.onItemClick() {
            @Override
            public void itemClick(int position) {
                // Position indexes the same list the adapter was built with; the click is counted
                // before the page opens.
                LoanProduct product = list.get(position);
                getPresenter().productStatistics(product.getID());
                startActivity(MyWebViewActivity.getIntent(getActivity(), product.getName(), product.getOpenurl()));
            }
        });
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> newsList) {
        // Only the titles go to the ticker, in the order received.
        List<String> titles = new ArrayList<>();
        for (CommonNews news : newsList) {
            titles.add(news.getTitle());
        }
        mLooperTextView.setTipList(titles);
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {
        // The short-circuit reads respond.data only when result is 1; any other result hides the
        // dot.
        newMsg.setVisibility(respond.result == 1 && respond.data.flag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSignOut(HttpRespond respond) {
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

    private static class BannerHolder implements Holder<HomeBanner> {
        /**
         * Set in createView and used by UpdateUI, so createView must run first for each holder.
         */
        private ImageView mImage;

        @Override
        public View createView(Context context) {
            mImage = new ImageView(context);
            mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImage;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBanner data) {
            // Shows the placeholder until Glide has loaded data.img into the page.
            Glide.with(context).load(data.img).placeholder(R.drawable.widgets_placeholder).into(mImage);
        }
    }

    /**
     * The loan categories, one name each.
     */
    private static class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is kept by reference, so its size and names are read at bind time.
         */
        private final List<LoanCateAndLocation.Cate> mList;

        CategoryAdapter(List<LoanCateAndLocation.Cate> list) {
            mList = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            // Padding is in pixels, 24 above and below each name.
            tv.setPadding(0, 24, 0, 24);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mList.get(position).name);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
