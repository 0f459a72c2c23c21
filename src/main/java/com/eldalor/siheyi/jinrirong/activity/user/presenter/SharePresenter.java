/*
 * Loads share content for ShareView. requestShareContent shows the loading view and builds a JSON
 * body from the caller's token and the fixed client, package and version values. It posts the body
 * as application/json through addTask, and the callback hides the loading view and forwards the
 * response.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.ShareView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ShareBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePresenter extends BasePresenter<ShareView> {
    public void requestShareContent(String token) {
        mView.showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            // The token is passed in by the caller, unlike presenters that read it from
            // UserManager, so the caller decides which session is used.
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().requestShareContent(requestBody),
                new Consumer<HttpRespond<ShareBean>>() {
                    @Override
                    public void accept(HttpRespond<ShareBean> httpRespond) throws Exception {
                        mView.hideLoadingView();
                        // The whole response, including failures, goes to showShareContent without
                        // a result check.
                        mView.showShareContent(httpRespond);
                    }
                });
    }
}
