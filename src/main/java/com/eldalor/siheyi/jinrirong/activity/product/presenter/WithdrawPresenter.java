/*
 * Submits a withdrawal. It shows loading and posts a JSON body of client, package, version, the
 * current token and the amount. It then hides loading and hands the reply, whatever its result, to
 * onWithdrawSubmitted. The amount is the plain decimal string that WithdrawActivity has already
 * checked against the balance.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.WithdrawView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks to withdraw the amount from the wallet.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public void withdraw(String money) {
        mView.showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            jsonObject.put("token", UserManager.getInstance().getToken());
            // Put as a string rather than a number, so a value like 0.10 is not turned into a
            // double.
            jsonObject.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().withdraw(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // Loading is hidden before the view reacts, so it is gone even when the view
                // closes the screen.
                mView.hideLoadingView();
                mView.onWithdrawSubmitted(respond);
            }
        });
    }
}
