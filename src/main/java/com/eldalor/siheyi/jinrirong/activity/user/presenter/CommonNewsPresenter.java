/*
 * Fetches one page of common news for a category and passes the raw response to the view whatever
 * its result.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.CommonNewsView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommonNewsPresenter extends BasePresenter<CommonNewsView> {

    public void getCommonNews(int cate, int page, int limit) {
        // The loading view is shown before the request and hidden when the response arrives, just
        // before the list is delivered. Client, package and version are fixed values sent with
        // cate, page and limit.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCommonNews("android", "com.eldalor.siheyi", "1.1.0",
                cate, page, limit), new Consumer<HttpRespond<List<CommonNews>>>() {
            @Override
            public void accept(HttpRespond<List<CommonNews>> respond) throws Exception {
                getView().hideLoadingView();
                getView().showNewsList(respond);
            }
        });
    }
}
