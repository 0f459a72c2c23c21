/*
 * Hosts a single UserIncomeFragment and adds no behaviour of its own.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.jinrirong.fragment.home.income.user.UserIncomeFragment;

/**
 * Shows the income page (UserIncomeFragment) alone.
 */
public class UserIncomeActivity extends BaseActivity {
    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_user_income;
    }

    @Override
    protected void initView() {
        // Uses replace, not add, so a repeated initView leaves one fragment in fl_user_income
        // rather than stacking copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_user_income, new UserIncomeFragment()).commit();
    }

    @Override
    protected void initData() {
    }
}
