/*
 * A single callback carrying the top images as the whole response, so the view checks its result
 * before using the banner list.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.util.List;

public interface LoanView extends BaseView {
    void showTopImg(HttpRespond<List<HomeBanner>> respond);
}
