/*
 * Shows one fixed block of text in a single TextView: onCreateView inflates the layout, binds the
 * view through ButterKnife and sets the text. Like the page 6 fragment, it creates a HomePresenter
 * and implements HomeView. Every callback and data hook has an empty body, so the text never
 * changes after creation.
 */
package com.eldalor.siheyi.jinrirong.fragment.ahome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;

import java.util.List;

public class HomePage7Fragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    /**
     * The field is named phone, but it simply holds the TextView with id tv_phone; the text set
     * below spans several lines.
     */
    @BindView(R.id.tv_phone)
    TextView phone;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page7, container, false);
        // phone is null until this binding runs, so the setText call must come after it.
        ButterKnife.bind(this, view);
        // Each entry in the literal is followed by two newlines, giving a blank line between
        // entries and after the last one. The content exists only here, so changing it means
        // editing this string.
        phone.setText("地址：示例市示例区示例街道示例大道1号示例广场1幢1-01\n\n联系我们：000-00000000\n\n");
        return view;
    }

    /**
     * Returns a fresh HomePresenter on each call, the same as the page 6 fragment.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * initData and lazyLoadData are empty, so the literal above is the only content this screen
     * ever shows.
     */
    @Override
    protected void initData() {

    }

    /**
     * This and the remaining HomeView callbacks ignore their arguments and leave the text as set
     * in onCreateView.
     */
    @Override
    public void onSignOut(HttpRespond respond) {

    }

    @Override
    public void onGetShStatus(HttpRespond respond) {

    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {

    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The loading hooks do nothing, so no loading indicator is shown or hidden by this fragment.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * A network failure is not reported on this screen.
     */
    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onGetCommonNewsSucceed(final List<CommonNews> newsList) {

    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loanList) {

    }

    @Override
    public void onGetRecommendLoanListSucceed(final List<LoanProduct> recLoanList) {

    }

    @Override
    public void onGetBannerSucceed(final List<HomeBanner> banners) {

    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {

    }

    @Override
    public void showMineData(HttpRespond<String> httpRespond) {

    }

    /**
     * Even when a token is reported invalid, this screen stays as it is.
     */
    @Override
    public void onTokenInvalidate() {

    }

    /**
     * Category data passed here is discarded, like every other result delivered to this fragment.
     */
    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation loanCategoryList) {

    }
}
