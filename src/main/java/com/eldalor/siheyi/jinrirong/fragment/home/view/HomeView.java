/*
 * Callbacks through which the home screen's data reaches its view. The ...Succeed methods take
 * only the data, while the rest take the whole response, so the view can read its result and
 * message itself.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;

import java.util.List;

public interface HomeView extends BaseView {
    void onGetBannerSucceed(List<HomeBanner> banners);

    void onGetLoanCategorySucceed(LoanCateAndLocation loanCategoryList);

    void onGetRecommendLoanListSucceed(List<LoanProduct> recLoanList);

    void onGetHotLoanListSucceed(List<LoanProduct> loanList);

    void onGetCommonNewsSucceed(List<CommonNews> newsList);

    void onNewMessage(HttpRespond<NewMessageBean> respond);

    /**
     * Raw HttpRespond here and in the next two methods, so the view must cast the data itself.
     */
    void onGetShStatus(HttpRespond respond);

    void onGetQuDaoSuccess(HttpRespond respond);

    void onSignOut(HttpRespond respond);

    void showMineData(HttpRespond<String> respond);
}
