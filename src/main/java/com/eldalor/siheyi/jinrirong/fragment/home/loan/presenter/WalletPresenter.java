/*
 * Requests one page of wallet money data for the given token, ten rows per page. It sends a JSON
 * body and passes the server's reply straight to the view, with no check on the result code.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.WalletView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletPresenter extends BasePresenter<WalletView> {

    public void requestMoneyData(String token, int page) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", token);
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("page", page);
            // The page size is 10 here, while the client list uses 40.
            obj.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().requestMoneyData(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // Every reply, successful or not, reaches showMoneyData, so the view must read
                // respond.result itself.
                mView.showMoneyData(respond);
            }
        });
    }

}
