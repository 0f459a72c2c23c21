/*
 * Password-change outcomes, each carrying only a message.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;

public interface UpdatePwdView extends BaseView {
    void onChangePwdSucceed(String message);

    void onChangePwdFailed(String message);
}
