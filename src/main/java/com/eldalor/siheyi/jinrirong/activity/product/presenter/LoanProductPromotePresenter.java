/*
 * Requests one product's promotion information, showing loading before the call and hiding it on
 * the reply. It forwards the reply whatever its result, so the view must check the result code
 * itself.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.LoanProductPromoteView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;

public class LoanProductPromotePresenter extends BasePresenter<LoanProductPromoteView> {

    /**
     * 产品推广信息（排行榜、结算、参与方式、工资介绍）；整个回复交给界面。
     */
    public void getPromoteInfo(int productId) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService()
                .getRankList("android", "com.eldalor.siheyi", "1.1.0", productId), respond -> {
            mView.hideLoadingView();
            mView.showPromoteInfo(respond);
        });
    }
}
