/*
 * Fetches the price list for PriceTableView: getPriceTable shows the loading view and passes the
 * service call, built from the client, package and version strings, to addTask. Its callback hides
 * the loading view and hands the whole HttpRespond to the view.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.PriceTableView;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.PriceBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PriceTablePresenter extends BasePresenter<PriceTableView> {
    public void getPriceTable() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getPriceList
                ("android", "com.eldalor.siheyi", "1.1.0"), new Consumer<HttpRespond<List<PriceBean>>>() {
            @Override
            public void accept(HttpRespond<List<PriceBean>> httpRespond) throws Exception {
                getView().hideLoadingView();
                // The response is forwarded whatever its result code, so the view has to check for
                // success itself.
                getView().showPriceTable(httpRespond);
            }
        });
    }
}
