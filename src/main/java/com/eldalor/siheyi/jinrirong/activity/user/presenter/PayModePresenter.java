/*
 * Builds a JSON body from the token, order id and pay type plus fixed client, package and version
 * fields. It posts the body as application/json and, after hiding the loading view, passes the
 * response to onPayDone.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.PayModeView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a report order the chosen way (1 Alipay, 2 WeChat, 3 balance, 4 Changjie).
 */
public class PayModePresenter extends BasePresenter<PayModeView> {
    public void pay(String token, String orderId, int payType) {
        mView.showLoadingView();
        // The keys are token, client, package, ver, id and type; for example, pay(t, "42", 3)
        // sends type 3 with id "42".
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("id", orderId);
            object.put("type", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the object's compact JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().payOrder(body), new Consumer<HttpRespond<QueryResultBean>>() {
            @Override
            public void accept(HttpRespond<QueryResultBean> respond) throws Exception {
                mView.hideLoadingView();
                mView.onPayDone(respond);
            }
        });
    }
}
