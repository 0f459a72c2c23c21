/*
 * Declares the single callback through which a view receives the audit-status result, still
 * wrapped in an untyped HttpRespond.
 */
package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

/**
 * Description  : 审核状态模块
 */

public interface AuditStatusView extends BaseView{
    void onGetShStatus(HttpRespond httpRespond);
}
