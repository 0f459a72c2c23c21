/*
 * Lists the user's past credit queries page by page. initData loads page 1, and the scroll
 * listener asks for the next page once the last row is visible. mLoading blocks a second request
 * while one is out, and mEnd stops paging after a short page. showQueryList appends a good page to
 * mList and refreshes the adapter. Both failure paths clear mLoading and step mPage back so the
 * same page is asked for again.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.QueryHistoryPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.QueryHistoryView;
import com.eldalor.siheyi.jinrirong.adpter.TextRowAdapter;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HistoryBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's credit queries, newest first; the next page of 10 loads when the list is scrolled to
 * its end, until a page comes back short.
 */
public class QueryHistoryActivity extends BaseMvpActivity<QueryHistoryView, QueryHistoryPresenter> implements QueryHistoryView {
    @BindView(R.id.rv_query)
    RecyclerView rvQuery;

    /**
     * The rows shown; each page adds to them.
     */
    private final List<HistoryBean> mList = new ArrayList<>();
    private int mPage = 1;
    /**
     * True while a request is out, so scrolling does not send it twice.
     */
    private boolean mLoading;
    /**
     * Set when a page had fewer than 10 rows; after that no further page is asked for.
     */
    private boolean mEnd;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_query_history;
    }

    @Override
    protected QueryHistoryPresenter createPresenter() {
        return new QueryHistoryPresenter();
    }

    @Override
    protected void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvQuery.setLayoutManager(manager);
        rvQuery.setAdapter(new TextRowAdapter<>(mList, new TextRowAdapter.Texts<HistoryBean>() {
            @Override
            public String[] of(HistoryBean item) {
                // Row texts: the name and ID number with two spaces between them, the time, and a
                // paid or unpaid label chosen by is_pay being 1.
                return new String[]{item.name + "  " + item.idcard, item.time,
                        getString(item.is_pay == 1 ? R.string.credit_paid : R.string.credit_unpaid)};
            }
        }));
        rvQuery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last visible position is the last row of mList.
                if (!mLoading && !mEnd && manager.findLastVisibleItemPosition() == mList.size() - 1) {
                    load(mPage + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        // Set before the request so the scroll listener skips until a reply or a failure clears
        // it.
        mLoading = true;
        mPage = page;
        mPresenter.requestQueryHistory(UserManager.getInstance().getToken(), page);
    }

    @Override
    public void showQueryList(HttpRespond<List<HistoryBean>> respond) {
        mLoading = false;
        if (respond.result != 1) {
            // Steps back so the next scroll asks for this page again; for example, page 3 failing
            // leaves mPage at 2, and load(mPage + 1) retries page 3.
            mPage--;
            if (respond.result == -1) {
                onTokenInvalidate();
            } else {
                ToastUtils.showShort(this, respond.message);
            }
            return;
        }
        mList.addAll(respond.data);
        // For example, a page of 7 rows ends paging, while a full page of 10 leaves it open.
        mEnd = respond.data.size() < 10;
        rvQuery.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
        mLoading = false;
        // A network failure rolls the page back in the same way.
        mPage--;
        ToastUtils.showShort(this, getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
        ToastUtils.showShort(this, getString(R.string.credit_relogin));
    }
}
