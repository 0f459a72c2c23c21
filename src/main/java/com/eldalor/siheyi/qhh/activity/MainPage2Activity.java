/*
 * Hosts two pages in a pager under a radio tab bar; checking a tab moves the pager to the page
 * whose index equals that tab's position among the group's children.
 */
package com.eldalor.siheyi.qhh.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.klr.fragment.MinePageFragment;
import com.eldalor.siheyi.qhh.fragment.QhhFragment1;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan home's host: a pager of the home and mine pages under a tab bar; each tab shows the
 * page at its own position in the bar.
 */
public class MainPage2Activity extends BaseActivity {

    @BindView(R.id.vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main_page2;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mFragments.add(new QhhFragment1());
        mFragments.add(new MinePageFragment());
        mVpFragment.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // With two pages a limit of 2 keeps both pages created, so switching tabs does not rebuild
        // either.
        mVpFragment.setOffscreenPageLimit(2);
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab buttons must be direct children of the group, in the same order as
                // mFragments; false jumps without the scroll animation.
                mVpFragment.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Checked after the listener is set, so the listener runs and the pager opens on rb_1's
        // page.
        rb_1.setChecked(true);
    }
}
