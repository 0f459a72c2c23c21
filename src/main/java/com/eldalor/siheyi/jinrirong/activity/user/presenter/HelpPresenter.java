/*
 * Fetches one page of help entries filtered by type and keyword, showing the loading indicator
 * while the request runs. The reply is a list of ProblemBean, the same type as the common-problem
 * list, and is handed whole to the view.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.HelpView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpView> {

    public void getHelpList(int page, int type, String keyword) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHelpList("android", "com.eldalor.siheyi", "1.1.0",
                type, keyword, page, 10), new Consumer<HttpRespond<List<ProblemBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProblemBean>> respond) throws Exception {
                // The indicator is hidden before the list is shown, whatever result code the reply
                // carries.
                getView().hideLoadingView();
                getView().showHelpList(respond);
            }
        });
    }

}
