/*
 * Callbacks a view implements. The hot loan and news results arrive as plain lists, while the
 * audit status, member info and channel results arrive wrapped in HttpRespond.
 */
package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;

import java.util.List;

public interface HomePageView extends BaseView {
    void onGetHotLoanListSucceed(List<LoanProduct> data);

    void onGetCommonNewsSucceed(List<CommonNews> data);

    void onGetShStatus(HttpRespond httpRespond);

    /**
     * Unlike the other HttpRespond callbacks here, this one fixes the payload type to String.
     */
    void onGetMemberInfo(HttpRespond<String> httpRespond);

    void onGetQuDaoSuccess(HttpRespond httpRespond);
}
