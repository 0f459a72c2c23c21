package com.eldalor.siheyi.common.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the attached view and the running requests; requests run on io and answer on the main
 * thread, and are disposed when the view detaches.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mDisposables.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Runs the request and hands its answer to the consumer; a failed request reaches the view's
     * onNetworkConnectFailed.
     */
    protected <T> void addTask(Observable<T> observable, Consumer<T> consumer) {
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.onNetworkConnectFailed();
                        }
                    }
                }));
    }
}
