/*
 * Binds an OauthLoginView to the presenter base class and adds no requests of its own.
 */
package com.eldalor.siheyi.klr.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.klr.view.OauthLoginView;

public class OauthLoginPresenter extends BasePresenter<OauthLoginView> {
    public OauthLoginPresenter() {
    }

}
