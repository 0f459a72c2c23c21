/*
 * Submits the user's dynamic info as a JSON request body and sends the reply straight to the view,
 * with no loading indicator. The body holds the token, the fixed client, package and version
 * fields, and the caller's dynamic string, and is posted through the shared Retrofit service.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.FillInfoView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FillInfoPresenter extends BasePresenter<FillInfoView> {

    public void submitFillInfo(String token, String dynamic) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().submitFillInfo(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onSubmitFillInfoDone(respond);
            }
        });
    }

}
