package com.eldalor.siheyi.common.base;

/**
 * What every screen shows for its presenter: the loading state, a failed request and an expired
 * login.
 */
public interface BaseView {
    void showLoadingView();

    void hideLoadingView();

    void onNetworkConnectFailed();

    void onTokenInvalidate();
}
