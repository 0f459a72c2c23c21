/*
 * Gives each page a presenter created by the subclass, attached in onCreate and detached in
 * onDestroy, so it outlives re-creation of the view. initData runs for every new view.
 * lazyLoadData runs once per fragment instance, when the view exists and the page is visible,
 * whichever of onViewCreated and setUserVisibleHint comes last.
 */
package com.eldalor.siheyi.jinrirong.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.base.BaseView;

/**
 * A page with a presenter. initData runs once its view exists; lazyLoadData runs once, the first
 * time the page is shown to the user.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    private P mPresenter;
    private boolean mViewCreated;
    private boolean mLoaded;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // The cast is unchecked, so a subclass must itself implement V; otherwise the presenter
        // holds a view of the wrong type.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        initData();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // mLoaded is never reset, so when a view is torn down and rebuilt, only initData runs
        // again.
        if (mViewCreated && !mLoaded && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();

    protected abstract void initData();

    protected abstract void lazyLoadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents a visibility change in the gap between views from starting the lazy load with
        // no view present.
        mViewCreated = false;
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
