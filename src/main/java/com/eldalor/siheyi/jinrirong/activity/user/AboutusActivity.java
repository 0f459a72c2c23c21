/*
 * Plain about-us screen that supplies the activity_about_us layout and a translucent status bar;
 * initView has nothing to set up.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;

public class AboutusActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initView() {

    }
}
