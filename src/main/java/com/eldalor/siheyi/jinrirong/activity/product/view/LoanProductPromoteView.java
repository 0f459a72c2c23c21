/*
 * Callback pair for a loan promotion screen: one receives the HttpRespond-wrapped RankListBean,
 * the other the wrapped list of HomeBanner images for the top area.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.RankListBean;

import java.util.List;

public interface LoanProductPromoteView extends BaseView {
    void showPromoteInfo(HttpRespond<RankListBean> info);

    void showTopImg(HttpRespond<List<HomeBanner>> respond);
}
