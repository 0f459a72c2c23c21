/*
 * Builds a JSON request for one page of a user's income of a given type and hands the server's
 * reply to the view unchanged. The body carries client fields, the current login token and paging
 * fields, and the request goes to addTask with a consumer that forwards the reply to
 * mView.showUserIncomeList.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.income.view.UserIncomeView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of 10 of the income from recommended members; the data comes encrypted.
 */
public class UserIncomePresenter extends BasePresenter<UserIncomeView> {
    public void requestUserIncome(String type, int page) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("type", type);
            obj.put("page", page);
            // The page size is fixed at 10, so the view can tell the last page by a shorter list.
            obj.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        addTask(RetrofitHelper.getInstance().getService().requestUserIncome(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                mView.showUserIncomeList(respond);
            }
        });
    }
}
