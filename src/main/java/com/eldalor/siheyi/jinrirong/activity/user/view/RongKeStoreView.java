/*
 * Success and failure callbacks for loading the store info.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.RongKeBean;

public interface RongKeStoreView extends BaseView {
    void onGetRongKeInfoSucceed(RongKeBean rongKeBean);

    void onGetRongKeInfoFailed(String message);
}
