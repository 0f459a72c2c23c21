/*
 * Callback with the raw reset answer; ResetPwdActivity closes on result 1.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

public interface ResetPwdView extends BaseView {
    void onResetPwdDone(HttpRespond respond);
}
