/*
 * Loads one page of the user's query history for QueryHistoryView. requestQueryHistory shows the
 * loading view and builds a JSON body with the token, the fixed client, package and version
 * values, and paging fields. It posts the body as application/json through addTask, and the
 * callback hides the loading view and forwards the list response unchanged.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.QueryHistoryView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HistoryBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryHistoryPresenter extends BasePresenter<QueryHistoryView> {
    public void requestQueryHistory(String token, int pageNumber) {
        mView.showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.eldalor.siheyi");
            jsonObject.put("ver", "1.1.0");
            // pageNumber is sent exactly as given and rows is fixed at 10, so the caller tracks
            // which page to ask for next and the page size can only change here.
            jsonObject.put("page", pageNumber);
            jsonObject.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().requestQueryHistory(requestBody),
                new Consumer<HttpRespond<List<HistoryBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<HistoryBean>> httpRespond) throws Exception {
                        mView.hideLoadingView();
                        // The response is not inspected, so an empty or failed page reaches
                        // showQueryList and the view must handle it.
                        mView.showQueryList(httpRespond);
                    }
                });
    }
}
