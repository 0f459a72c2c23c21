/*
 * Fetches the credit-card centre's three lists: quick-apply cards, recommended cards and banks. A
 * reply whose result is not 1 is dropped without telling the view, so a failure leaves the screen
 * as it was.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.CreditCardCenterView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;

/**
 * 信用卡中心：快速办卡、推荐卡（按银行、卡种、币种、年费筛选并分页）和银行列表。只有 result 为 1 时交给界面。
 */
public class CreditCardCenterPresenter extends BasePresenter<CreditCardCenterView> {
    /**
     * Number of rows asked for per recommended-card page.
     */
    public static final int PAGE_SIZE = 4;

    public void getQuickOpenCardList() {
        addTask(RetrofitHelper.getInstance().getService()
                .getQuickOpenCardList("android", "com.eldalor.siheyi", "1.1.0", 6), respond -> {
            if (respond.result == 1) {
                mView.OnGetQuickOpenCardListSucceed(respond.data);
            }
        });
    }

    /**
     * 筛选值为 0 表示不限。
     */
    public void getCreditCardRecommendList(int bank, int type, int coin, int fee, int page) {
        addTask(RetrofitHelper.getInstance().getService()
                .getCreditCardList("android", "com.eldalor.siheyi", "1.1.0", bank, type, coin, fee, page, PAGE_SIZE), respond -> {
            // Called on every reply, failed or not, though this method never shows loading itself;
            // the other two requests touch no loading state.
            mView.hideLoadingView();
            if (respond.result == 1) {
                mView.OnGetCreditCardRecommendListSucceed(respond.data);
            }
        });
    }

    public void getCreditCardBankList() {
        addTask(RetrofitHelper.getInstance().getService()
                .getCreditCardBankList("android", "com.eldalor.siheyi", "1.1.0"), respond -> {
            if (respond.result == 1) {
                mView.onGetCreditCardBankListSucceed(respond.data);
            }
        });
    }
}
