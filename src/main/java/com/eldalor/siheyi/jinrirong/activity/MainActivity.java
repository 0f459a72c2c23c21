/*
 * Hosts the app's three main pages in a ViewPager driven by a radio-button tab bar, with a
 * floating get-money button over them. initView fills the fragment list in tab order, so rb_0 maps
 * to page 0, rb_1 to page 1 and rb_3 to page 2, and then checks rb_0, which runs the listener and
 * opens page 0. Tab clicks and the float's close button set the float's visibility, and
 * mFloatClosed records that it was closed.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.jinrirong.activity.product.ProductListActivity;
import com.eldalor.siheyi.jinrirong.fragment.home.HomePage1Fragment;
import com.eldalor.siheyi.jinrirong.fragment.home.HomePage4Fragment;
import com.eldalor.siheyi.jinrirong.fragment.home.HomePage5Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan supermarket: home (rb_0), credit cards (rb_1) and mine (rb_3) pages, and the floating
 * get-money button (mvpf) that shows on the home page until it is closed.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_fragment) ViewPager mVpFragment;
    @BindView(R.id.rg_tab) RadioGroup mRgTab;
    @BindView(R.id.iv_get_money) ImageView mIvGetMoney;
    @BindView(R.id.mvpf) FrameLayout mvpf;
    @BindView(R.id.rb_1) RadioButton rb_1;

    /**
     * The order of this list is the page index the tab switch relies on, so adding a page also
     * needs a new case in the listener.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Set once the float's close button is tapped; after that, tapping rb_0 no longer shows the
     * float again. It is held only in this activity instance.
     */
    private boolean mFloatClosed;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mFragments.add(new HomePage1Fragment());
        mFragments.add(new HomePage5Fragment());
        mFragments.add(new HomePage4Fragment());
        mVpFragment.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_0:
                        // Passing false skips the slide animation, so the tab jumps straight to
                        // its page.
                        mVpFragment.setCurrentItem(0, false);
                        break;
                    case R.id.rb_1:
                        mVpFragment.setCurrentItem(1, false);
                        break;
                    case R.id.rb_3:
                        mVpFragment.setCurrentItem(2, false);
                        break;
                }
            }
        });
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mVpFragment.setOffscreenPageLimit(3);
        // check fires the change listener but not the @OnClick handlers, so at start the float
        // keeps the visibility given by the layout.
        mRgTab.check(R.id.rb_0);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.rb_0)
    public void onClickrb() {
        if (!mFloatClosed) {
            mvpf.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rb_3)
    public void onClickrb2() {
        mvpf.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_get_money)
    public void iv_get_money() {
        startActivity(ProductListActivity.getIntent(this, 0, null));
    }

    @OnClick(R.id.iv_get_close)
    public void closebb() {
        mFloatClosed = true;
        mvpf.setVisibility(View.GONE);
    }
}
