/*
 * Submits a credit query for QueryCreditView. submitQuery shows the loading view and builds a JSON
 * body from the caller's token and dynamic password plus fixed client, package and version values.
 * It posts the body as application/json through addTask, and the callback hides the loading view
 * and passes the raw response to the view.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.QueryCreditView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCreditPresenter extends BasePresenter<QueryCreditView> {
    public void submitQuery(String token, String dynamicPwd) {
        mView.showLoadingView();
        // The body is built by hand with the exact key names the service reads, so renaming a key
        // changes what the server receives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            jsonObject.put("dynamic", dynamicPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().queryCredit(requestBody),
                new Consumer<HttpRespond<QueryResultBean>>() {
                    @Override
                    public void accept(HttpRespond<QueryResultBean> httpRespond) throws Exception {
                        mView.hideLoadingView();
                        // No result check happens here, so onQuerySubmitted gets both successful
                        // and failed responses.
                        mView.onQuerySubmitted(httpRespond);
                    }
                });
    }
}
