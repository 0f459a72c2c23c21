/*
 * Loads one page of the user's clients for a given dates filter. It sends a JSON request body and
 * parses the raw JSON reply by hand. A successful reply reaches the view as a typed response, and
 * any other reply reaches it only as the server's message. Each call is independent, and the page
 * number is passed through exactly as the caller gives it.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter;

import com.google.gson.Gson;
import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.CustomerListView;
import com.eldalor.siheyi.jinrirong.model.ClientListBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListPresenter extends BasePresenter<CustomerListView> {

    //获取客户列表
    public void getClientList(String dates, int page) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("dates", dates);
            obj.put("page", page);
            // The page size is fixed at 40 rows. If a put throws, the exception is only printed,
            // and the request is still sent with whatever fields were already added.
            obj.put("rows", 40);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().getClientList(body), new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                // The service returns a plain String, so the result code is read first. The "data"
                // field is deserialized with Gson only when result is 1.
                JSONObject object = new JSONObject(json);
                if (object.optInt("result") == 1) {
                    HttpRespond<ClientListBean> httpRespond = new HttpRespond<>();
                    httpRespond.result = object.optInt("result");
                    httpRespond.message = object.optString("message");
                    httpRespond.data = new Gson().fromJson(object.optString("data"), ClientListBean.class);
                    getView().showClientList(httpRespond);
                } else {
                    // Any result other than 1, including a missing one that optInt reads as 0,
                    // goes to onRequestFailed.
                    getView().onRequestFailed(object.optString("message"));
                }
            }
        });
    }
}
