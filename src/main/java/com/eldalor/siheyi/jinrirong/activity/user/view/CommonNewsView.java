/*
 * View callback for CommonNewsPresenter; it receives the raw news-list response, so the
 * implementer checks its result.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.util.List;

public interface CommonNewsView extends BaseView {
    void showNewsList(HttpRespond<List<CommonNews>> respond);
}
