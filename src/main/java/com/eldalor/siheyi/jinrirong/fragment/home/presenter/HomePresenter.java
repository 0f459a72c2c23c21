/*
 * Backs the home screen. Each public method starts asynchronous requests through the shared
 * Retrofit service with addTask and reports the outcome to HomeView; one request per method,
 * except requestMemberInfo, which sends two. Query-style calls pass client, package and version as
 * separate arguments. Token-based calls build a JSON body with those same three fields plus the
 * token. Some callbacks call the view only when result is 1, others forward every reply, and some
 * forward nothing. getQuDao and signOut show the loading view before they send, while signOut and
 * requestMemberInfo hide it when the reply arrives.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.presenter;

import android.util.Log;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * 获取首页广告栏，client为客户端(android,ios)，包名，版本 ，首页广告栏位cate=1
     */
    public void getBanner() {
        // The view is called only when result is 1, so a failed banner request produces no
        // callback at all.
        addTask(RetrofitHelper.getInstance().getService()
                .getHomeBanner("android", "com.eldalor.siheyi", "1.1.0", 1, 20), new Consumer<HttpRespond<List<HomeBanner>>>() {
            @Override
            public void accept(HttpRespond<List<HomeBanner>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetBannerSucceed(respond.data);
                }
            }
        });
    }

    /**
     * 获取地区和贷款类目
     */
    public void getLoanCategory() {
        // The same success-only filter applies: the view hears nothing unless result is 1.
        addTask(RetrofitHelper.getInstance().getService()
                .getHomeLoanCategory("android", "com.eldalor.siheyi", "1.1.0", 8), new Consumer<HttpRespond<LoanCateAndLocation>>() {
            @Override
            public void accept(HttpRespond<LoanCateAndLocation> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetLoanCategorySucceed(respond.data);
                }
            }
        });
    }

    /**
     * 获取推荐贷款列表
     */
    public void getRecommendLoanList() {
        // This shares getHomeItems with getHotLoanList. Only the two trailing arguments differ, 1
        // and 4 here against 0 and 20 there, and they are what set the two requests apart.
        addTask(RetrofitHelper.getInstance().getService()
                .getHomeItems("android", "com.eldalor.siheyi", "1.1.0", 1, 4), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetRecommendLoanListSucceed(respond.data);
                }
            }
        });
    }

    /**
     * 获取热门贷款列表
     */
    public void getHotLoanList() {
        addTask(RetrofitHelper.getInstance().getService()
                .getHomeItems("android", "com.eldalor.siheyi", "1.1.0", 0, 20), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetHotLoanListSucceed(respond.data);
                }
            }
        });
    }

    /**
     * 获取首页常见问题 cate 1.热门行业 2.常见问题
     */
    public void getCommonNews() {
        // Only a successful reply reaches onGetCommonNewsSucceed.
        addTask(RetrofitHelper.getInstance().getService()
                .getCommonNews("android", "com.eldalor.siheyi", "1.1.0", 2, 0, 4), new Consumer<HttpRespond<List<CommonNews>>>() {
            @Override
            public void accept(HttpRespond<List<CommonNews>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetCommonNewsSucceed(respond.data);
                }
            }
        });
    }

    /**
     * 检测消息
     *
     * @param token
     */
    public void getMessageFlag(String token) {
        // The token comes from the caller here, whereas most other methods read it from
        // UserManager.
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().newMessage(body), new Consumer<HttpRespond<NewMessageBean>>() {
            @Override
            public void accept(HttpRespond<NewMessageBean> respond) throws Exception {
                // The whole response is forwarded whatever its result, so the view decides what a
                // failure means.
                getView().onNewMessage(respond);
            }
        });
    }

    /**
     * 签到
     */
    public void addPoint(String gps) {
        // The reply string is ignored, and no view callback follows a check-in, successful or not.
        addTask(RetrofitHelper.getInstance().getService().addPoint("android", "com.eldalor.siheyi", "1.1.0", gps),
                new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                });
    }


    /**
     * 埋点统计
     *
     * @param productId
     */
    public void productStatistics(int productId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("productId", productId);
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        // The reply is only logged and never reaches the view, so a failed statistics call goes
        // unnoticed by the UI.
        addTask(RetrofitHelper.getInstance().getService().productStatistics(body), new Consumer<HttpRespond>() {

            @Override
            public void accept(HttpRespond respond) throws Exception {
                Log.i("TAG", "accept1: " + respond.result + respond.data + respond.message);

            }
        });
    }

    /**
     * 检测是否提交了用户信息
     */
    public void getShStatus() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().getShStatus(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // Forwarded unconditionally, so onGetShStatus also receives failures.
                mView.onGetShStatus(respond);
            }
        });
    }

    /**
     * 渠道
     */
    public void getQuDao() {
        // The loading view is shown before the request. The reply callback only forwards to
        // onGetQuDaoSuccess, which runs for every reply whatever its result.
        mView.showLoadingView();
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().getQuDao(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                mView.onGetQuDaoSuccess(respond);
            }
        });
    }

    /**
     * 退出
     */
    public void signOut() {
        mView.showLoadingView();
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().signOut(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // The loading view is hidden before onSignOut runs, so the view handles the reply,
                // success or not, with the indicator already gone.
                mView.hideLoadingView();
                mView.onSignOut(respond);
            }
        });
    }

    //获取用户信息
    public void requestMemberInfo(String token) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("client", "android");
            obj.put("package", "com.eldalor.siheyi");
            obj.put("ver", "1.1.0");
            obj.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        // The same body goes to two endpoints as two independent tasks, so their replies may
        // arrive in either order.
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // This hides the loading view even though this method never shows it.
                mView.hideLoadingView();
                mView.showMineData(respond);
            }
        });

        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo2(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // The second endpoint serves only as a token check: any result other than 1 calls
                // onTokenInvalidate, and success produces no callback.
                if (respond.result != 1) {
                    getView().onTokenInvalidate();
                }
            }
        });
    }



}
