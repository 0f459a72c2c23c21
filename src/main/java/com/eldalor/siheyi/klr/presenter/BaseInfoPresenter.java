/*
 * Sends the caller's token and dynamic string to the server's submitBaseInfo endpoint for a
 * BaseInfoView. The JSON body carries fixed client, package and version fields beside those two
 * values. The reply goes to onSubmitBaseInfoDone unchanged, so any check of its result is left to
 * the view.
 */
package com.eldalor.siheyi.klr.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.view.BaseInfoView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoPresenter extends BasePresenter<BaseInfoView> {
    public BaseInfoPresenter() {
    }

    public void submitBaseInfo(String token, String dynamic) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            // dynamic is put as a string value, so if it holds JSON text it is sent quoted and
            // escaped, not as a nested object.
            object.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().submitBaseInfo(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onSubmitBaseInfoDone(respond);
            }
        });
    }
}
