/*
 * Requests the poster and link for promoting one product as the current user, posting a JSON body
 * and forwarding the whole reply to the view.
 */
package com.eldalor.siheyi.jinrirong.activity.product.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.PromotePosterView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotePosterPresenter extends BasePresenter<PromotePosterView> {

    /**
     * 当前用户推广该产品的海报和链接；整个回复交给界面。
     */
    public void getPromotePoster(int productId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            // The token is read at call time, so each request carries whoever is logged in then.
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // No loading state is shown here, and the result code is left for the view to check.
        addTask(RetrofitHelper.getInstance().getService().getPromotePoster(body), respond -> getView().showPromotePoster(respond));
    }
}
