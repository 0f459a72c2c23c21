/*
 * Plain about-us screen: it only supplies the activity_about_us2 layout and asks for a translucent
 * status bar, with no view setup.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;

public class Aboutus2Activity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_about_us2;
    }

    @Override
    protected void initData() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initView() {

    }
}
