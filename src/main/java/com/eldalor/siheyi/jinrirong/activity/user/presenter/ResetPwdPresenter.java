/*
 * Resets a user's password for ResetPwdView. submitNewPwd shows the loading view and passes the
 * phone number and new password to the resetPwd service through addTask. The callback hides the
 * loading view and forwards the raw response.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.ResetPwdView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {
    public void submitNewPwd(String phoneNum, String newPwd) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().
                resetPwd("android", "1.1.0", "com.eldalor.siheyi", phoneNum, newPwd), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                // The result is not checked here, so onResetPwdDone must tell success from failure
                // itself.
                mView.onResetPwdDone(httpRespond);
            }
        });
    }
}
