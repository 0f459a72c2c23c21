/*
 * Callback through which a promotion poster screen receives the HttpRespond-wrapped PosterBean.
 */
package com.eldalor.siheyi.jinrirong.activity.product.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.PosterBean;

public interface PromotePosterView extends BaseView {
    void showPromotePoster(HttpRespond<PosterBean> respond);
}
