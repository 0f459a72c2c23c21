/*
 * Callback with the raw share-content response, whose result the implementer checks.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ShareBean;

public interface ShareView extends BaseView {
    void showShareContent(HttpRespond<ShareBean> respond);
}
