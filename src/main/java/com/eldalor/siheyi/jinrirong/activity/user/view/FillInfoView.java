/*
 * Callback with the raw answer to a fill-info submission.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface FillInfoView extends BaseView {
    void onSubmitFillInfoDone(HttpRespond respond);
}
