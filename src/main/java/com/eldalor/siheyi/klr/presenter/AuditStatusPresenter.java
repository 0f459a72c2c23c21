/*
 * Asks the server for the current getShStatus answer on behalf of an AuditStatusView. getShStatus
 * wraps the caller's token with fixed client, package and version fields into a JSON body and
 * sends it through the shared Retrofit service by way of addTask. The raw HttpRespond goes to the
 * view without any check of its result.
 */
package com.eldalor.siheyi.klr.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.view.AuditStatusView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditStatusPresenter extends BasePresenter<AuditStatusView> {
    public AuditStatusPresenter() {
    }

    public void getShStatus(String token) {
        JSONObject object = new JSONObject();
        try {
            // Android's org.json removes a key whose value is null, so a null token sends a body
            // with no token field.
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().getShStatus(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onGetShStatus(respond);
            }
        });
    }
}
