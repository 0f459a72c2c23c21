/*
 * Loads one page of the common-problem list for a CommonProblemView. It shows the loading
 * indicator and sends the request through the shared Retrofit service, and when the reply arrives
 * it hides the indicator and hands over the whole response.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.CommonProblemView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommonProblemPresenter extends BasePresenter<CommonProblemView> {

    public void getProblemList(int page) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getProblemList("android", "com.eldalor.siheyi", "1.1.0",
                1, page, 10), new Consumer<HttpRespond<List<ProblemBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProblemBean>> respond) throws Exception {
                mView.hideLoadingView();
                // The response is passed on unchecked, so the view must inspect its result code
                // itself.
                mView.showProblems(respond);
            }
        });
    }

}
