/*
 * Shows the user income screen. onCreateView inflates the layout and lets ButterKnife fill the tab
 * and pager fields. It then builds one page with one matching tab title and hands both lists to a
 * pager adapter. Finally it links the tabs to the pager so the tab labels come from the adapter.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserIncomeFragment extends Fragment {

    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_income, container, false);
        // Must run before the pager and tab fields are used below, or they are still null.
        ButterKnife.bind(this, view);

        List<Fragment> fragments = new ArrayList<>();
        // The fragment at each index pairs with the title at the same index in titles.
        fragments.add(UserIncomeDetailFragment.newInstance(""));
        List<String> titles = new ArrayList<>();
        titles.add("推荐会员");
        // The child fragment manager keeps the pages nested under this fragment, so their
        // lifecycle follows it.
        mViewPager.setAdapter(new UniFragmentPagerAdapter(getChildFragmentManager(),
                fragments, titles));
        //viewpage绑定到tablayout
        mTabLayout.setupWithViewPager(mViewPager);

        return view;
    }
}
