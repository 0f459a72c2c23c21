package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;

/**
 * Description  : 三方授权登录模块
 */

public interface OauthLoginView extends BaseView {

}
