/*
 * Fetches one credit card's detail by id and hands its data to the view's success callback. A
 * reply with any other result is dropped, and no loading state is shown or hidden.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.CreditCardDetailView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;

public class CreditCardDetailPresenter extends BasePresenter<CreditCardDetailView> {

    /**
     * 信用卡详情；只有 result 为 1 时交给界面。
     */
    public void getCreditCardDetail(int id) {
        addTask(RetrofitHelper.getInstance().getService()
                .getCreditCardDetail("android", "com.eldalor.siheyi", "1.1.0", id), respond -> {
            if (respond.result == 1) {
                mView.onGetCreditCardDetailSucceed(respond.data);
            }
        });
    }
}
