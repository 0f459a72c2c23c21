/*
 * Builds the product list request and routes the reply to one of two view callbacks, chosen by the
 * recommended argument. Both kinds use the same service call and differ only in the flag field: 1
 * for recommended products, 0 for products to promote. The captured argument then sends the reply
 * to showRecProductLists or showProductLists.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.ProductView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProductBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy centre's products: a page of 10 of those to promote, or the recommended ones.
 */
public class ProductPresenter extends BasePresenter<ProductView> {
    /**
     * recommended is final so the anonymous consumer can read it when the reply arrives.
     */
    public void getProducts(final boolean recommended, int page) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("flag", recommended ? 1 : 0);
            obj.put("page", page);
            // Pages are 10 rows, which the view uses to decide whether another page may follow.
            obj.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        addTask(RetrofitHelper.getInstance().getService().getProxyProducts(body), new Consumer<HttpRespond<List<ProductBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProductBean>> respond) throws Exception {
                if (recommended) {
                    mView.showRecProductLists(respond);
                } else {
                    mView.showProductLists(respond);
                }
            }
        });
    }
}
