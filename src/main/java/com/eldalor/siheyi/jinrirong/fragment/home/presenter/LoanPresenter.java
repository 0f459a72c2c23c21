/*
 * Fetches the top images for the loan screen through the same getHomeBanner endpoint the home
 * banner uses, with 5 and 6 as the last two arguments where the home banner passes 1 and 20. Every
 * reply goes to showTopImg without a result check, so the view must inspect the result itself.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.presenter;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.fragment.home.view.LoanView;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoanPresenter extends BasePresenter<LoanView> {

    public void getTopImg() {
        addTask(RetrofitHelper.getInstance().getService().getHomeBanner("android", "com.eldalor.siheyi", "1.1.0", 5, 6),
                new Consumer<HttpRespond<List<HomeBanner>>>() {
                    @Override
                    public void accept(HttpRespond<List<HomeBanner>> respond) throws Exception {
                        getView().showTopImg(respond);
                    }
                });
    }
}
