/*
 * Fetches the RongKe store information for RongKeStoreView. getRongKeInfo builds a JSON body with
 * the client, package, version and the token stored in UserManager, then shows the loading view
 * and posts the body through addTask. The callback sorts the response into success, failure or an
 * invalid token before hiding the loading view.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.RongKeStoreView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.RongKeBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RongKeStorePresenter extends BasePresenter<RongKeStoreView> {
    public void getRongKeInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            // The token comes from the shared UserManager, not from a parameter, so it must be set
            // before this runs.
            jsonObject.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getRongKeInfo(requestBody), new Consumer<HttpRespond<RongKeBean>>() {
            @Override
            public void accept(HttpRespond<RongKeBean> httpRespond) throws Exception {
                // The result code picks the callback: 1 passes data to onGetRongKeInfoSucceed, 0
                // passes the message to onGetRongKeInfoFailed, and any other value, for example -1
                // or 2, is treated as an invalid token.
                if (httpRespond.result == 1) {
                    getView().onGetRongKeInfoSucceed(httpRespond.data);
                } else if (httpRespond.result == 0) {
                    getView().onGetRongKeInfoFailed(httpRespond.message);
                } else {
                    getView().onTokenInvalidate();
                }
                // The loading view is hidden after dispatch, so it stays visible while the chosen
                // callback runs.
                getView().hideLoadingView();
            }
        });
    }
}
