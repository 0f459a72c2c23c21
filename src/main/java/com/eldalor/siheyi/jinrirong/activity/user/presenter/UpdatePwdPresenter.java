/*
 * Changes the password for UpdatePwdView. changePwd builds a JSON body from the token, the new
 * password and the fixed client, package and version values, then posts it to modifyPwd through
 * addTask. The callback reports success or failure with the server message, and no loading view is
 * shown at any point.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.UpdatePwdView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {
    public void changePwd(String token, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            // The new password is sent under the key "dynamic", the same key QueryCreditPresenter
            // uses, so the service reads it by that name.
            jsonObject.put("dynamic", pwd);
        } catch (JSONException e) {
            // On a JSONException the body is still posted with the keys added so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().modifyPwd(requestBody),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        // Only result 1 counts as success; any other value, such as 0 or an error
                        // code, goes to onChangePwdFailed with the server message.
                        if (httpRespond.result == 1) {
                            mView.onChangePwdSucceed(httpRespond.message);
                        } else {
                            mView.onChangePwdFailed(httpRespond.message);
                        }
                    }
                });
    }
}
