/*
 * Hosts the main screen: a ViewPager with two fragment pages, switched by a RadioGroup tab bar.
 * The layout comes from setContentLayoutRes, and initView uses the view fields mVpFragment and
 * mRgTab, so they must be bound before it runs. Before building the tabs it reads a stored boolean
 * and may show a dialog from YinSiUtils.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.utils.YinSiUtils;
import com.eldalor.siheyi.jinrirong.fragment.ahome.HomePage6Fragment;
import com.eldalor.siheyi.jinrirong.fragment.ahome.HomePage7Fragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.vp_fragment_home)
    ViewPager mVpFragment;
    @BindView(R.id.rg_tab_home)
    RadioGroup mRgTab;

    /**
     * Page fragments in tab order; a fragment's list index is the ViewPager position the tab
     * listener selects.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        Log.i("TAG", "initView: hhhhhhhhhh");
        // The dialog is shown whenever the stored isFirst flag reads false; nothing in this class
        // sets the flag.
        boolean isFirst = RXSPTool.getBoolean(this, "isFirst");
        if (!isFirst) {
            Log.i("TAG", "initView: isFirst" + isFirst);
            YinSiUtils.showCompleteDialog(this);
        }
        initTabBar();
    }

    // 初始化tab方法
    private void initTabBar() {
        // Order matters: HomePage6Fragment is page 0 and HomePage7Fragment page 1, matching the
        // setCurrentItem calls below.
        mFragments.add(new HomePage6Fragment());
        mFragments.add(new HomePage7Fragment());
        mVpFragment.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), mFragments));

        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only two buttons are mapped; any other checked id leaves the page unchanged, and
                // passing false switches without the scroll animation.
                switch (checkedId) {
                    case R.id.rb_0_home:
                        mVpFragment.setCurrentItem(0, false);
                        break;
                    case R.id.rb_3_home:
                        mVpFragment.setCurrentItem(1, false);
                        break;
                }
            }
        });

        // A limit of 4 exceeds the two pages, so both fragments stay attached when switching.
        mVpFragment.setOffscreenPageLimit(4);
        // If rb_0_home was not already checked, this fires the listener above; either way page 0
        // is shown, because a new ViewPager starts there.
        mRgTab.check(R.id.rb_0_home);
    }


    @Override
    protected void initData() {

    }
}
