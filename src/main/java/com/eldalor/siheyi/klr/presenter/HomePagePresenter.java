/*
 * Drives a HomePageView by firing independent server requests and handing each reply to a view
 * callback. Requests that need a user either take the token as an argument (requestMemberInfo) or
 * read it from UserManager at call time (getShStatus, getQuDao, productStatistics). The loan list,
 * news and addPoint calls pass their fixed values as service arguments instead of a JSON body.
 * Every request goes through addTask with a Consumer that runs on the reply. The list and news
 * callbacks forward data only on result 1, productStatistics only logs, addPoint ignores its
 * reply, and the rest pass the whole HttpRespond to the view.
 */
package com.eldalor.siheyi.klr.presenter;

import android.util.Log;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.klr.view.HomePageView;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public void requestMemberInfo(String token) {
        // The loading view shown here is hidden in the callback before onGetMemberInfo runs, so
        // the view handles the reply with the spinner already gone.
        mView.showLoadingView();
        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The reply is typed HttpRespond<String>, so its data reaches onGetMemberInfo as a string
        // for the view to interpret.
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                mView.hideLoadingView();
                mView.onGetMemberInfo(respond);
            }
        });

    }

    public void getShStatus() {
        JSONObject object = new JSONObject();
        try {
            // Unlike requestMemberInfo, the token comes from UserManager at the moment of the call
            // rather than from the caller.
            object.put("token", UserManager.getInstance().getToken());
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().getShStatus(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onGetShStatus(respond);
            }
        });
    }

    public void getQuDao() {
        mView.showLoadingView();
        JSONObject object = new JSONObject();

        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().getQuDao(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onGetQuDaoSuccess(respond);

            }
        });
    }

    public void getHotLoanList() {
        addTask(RetrofitHelper.getInstance().getService().getHomeItems(
                "android",
                "com.eldalor.siheyi",
                "1.1.0",
                0, 20
        ), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> httpRespond) throws Exception {
                // A reply whose result is anything other than 1 is dropped, so the view gets no
                // callback at all for a failed fetch.
                if (httpRespond.result == 1) {
                    getView().onGetHotLoanListSucceed(httpRespond.data);
                }
            }
        });
    }

    public void getCommonNews() {
        addTask(
                RetrofitHelper.getInstance().getService().getCommonNews(
                        "android",
                        "com.eldalor.siheyi",
                        "1.1.0",
                        2,
                        0,
                        4
                ),
                new Consumer<HttpRespond<List<CommonNews>>>() {
                    @Override
                    public void accept(HttpRespond<List<CommonNews>> httpRespond) throws Exception {
                        // Same rule as the loan list: only result 1 reaches
                        // onGetCommonNewsSucceed.
                        if (httpRespond.result == 1) {
                            getView().onGetCommonNewsSucceed(httpRespond.data);
                        }
                    }
                }
        );
    }

    public void productStatistics(int productId) {
        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            // productId goes in as a JSON number, not a string, because the int overload of put is
            // used.
            object.put("productId", productId);

            object.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().productStatistics(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // The reply is only logged and no view callback is made, so the caller learns
                // nothing of success or failure.
                Log.i("TAG", "accept1: " + respond.result + respond.data + respond.message);
            }
        });
    }

    public void addPoint(String pointId) {
        addTask(RetrofitHelper.getInstance().getService().addPoint(
                "android",
                "com.eldalor.siheyi",
                "1.1.0",
                pointId
        ), new Consumer<String>() {
            // The reply is typed as a plain String and discarded, so addPoint has no effect on the
            // view.
            @Override
            public void accept(String s) throws Exception {
            }
        });
    }
}
