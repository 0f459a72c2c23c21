package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

/**
 * Description  : 基本资料模块
 */

public interface BaseInfoView extends BaseView {
    //提交基本资料
    void onSubmitBaseInfoDone(HttpRespond httpRespond);
}
