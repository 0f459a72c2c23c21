/*
 * Hosts the proxy centre's three pages in a swipeable pager with tabs, plus a button to the
 * common-problems screen. Tab titles come from the proxy_tabs string array and pair with the
 * fragments by position. The intent's page extra picks the page shown first.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.CustomerListFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.ProductFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.WalletFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The proxy centre: tabs of the products to promote, the customers and the wallet.
 */
public class BuyLoanProxyActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_buy_loan_proxy;
    }

    @Override
    protected void initView() {
        // This order must match the order of the titles in proxy_tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProductFragment());
        fragments.add(new CustomerListFragment());
        fragments.add(new WalletFragment());
        mViewPager.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList(getResources().getStringArray(R.array.proxy_tabs))));
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // 0 is the product page, 1 customers and 2 the wallet; ViewPager clamps any other value
        // into that range.
        mViewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_common_question)
    public void gotoCommonQuestion() {
        startActivity(new Intent(this, CommonProblemActivity.class));
    }
}
