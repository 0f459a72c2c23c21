/*
 * Lets the user pick a year and month, then lists the customers who applied in that month with
 * their total, appending 40-row pages as the list is pulled up. Picking a year or month only
 * changes mYear, mMonth and their labels. queryData turns them into the date key mDates and asks
 * for page 1, and later pages reuse that key, so they stay on the queried month even if the picker
 * changes. mPage decides at reply time whether the list is replaced or appended, and failures step
 * it back.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.adpter.TextRowAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter.CustomerListPresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.CustomerListView;
import com.eldalor.siheyi.jinrirong.model.ClientListBean;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The customers who applied in the chosen month: their total and pages of 40, the next loaded by
 * pulling up.
 */
public class CustomerListFragment extends BaseMvpFragment<CustomerListView, CustomerListPresenter> implements CustomerListView {
    /**
     * Number of years offered, counting back from the current one.
     */
    private static final int YEARS = 10;

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_apply_total)
    TextView mTvApplyTotal;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_customer)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_choose_year)
    TextView mTvChooseYear;
    @BindView(R.id.tv_choose_month)
    TextView mTvChooseMonth;

    private final List<ClientListBean.Client> mList = new ArrayList<>();
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar months start at 0, so one is added to get 1 to 12.
     */
    private int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * The month last queried, kept apart from the picker so paging and the date label follow the
     * query, not the current choice.
     */
    private String mDates;
    private int mPage = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new TextRowAdapter<>(mList, new TextRowAdapter.Texts<ClientListBean.Client>() {
            @Override
            public String[] of(ClientListBean.Client item) {
                return new String[]{item.name, item.mobile, item.time};
            }
        }));
        // Pulling down is turned off; only pulling up to load more is used, and that is enabled
        // only after a full page arrives.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request so that a failed reply can step it back
                // in onRequestFailed.
                mPage++;
                getPresenter().getClientList(mDates, mPage);
            }
        });
        showChoice();
    }

    @Override
    protected void lazyLoadData() {
        queryData();
    }

    private void showChoice() {
        mTvChooseYear.setText(getString(R.string.proxy_year, mYear));
        mTvChooseMonth.setText(getString(R.string.proxy_month, mMonth));
    }

    @OnClick(R.id.tv_choose_year)
    public void chooseYear() {
        final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        String[] years = new String[YEARS];
        for (int i = 0; i < YEARS; i++) {
            years[i] = getString(R.string.proxy_year, thisYear - i);
        }
        new AlertDialog.Builder(getActivity()).setItems(years, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entries run from this year backwards, so picking the third entry (which 2) gives
                // thisYear - 2.
                mYear = thisYear - which;
                showChoice();
            }
        }).show();
    }

    @OnClick(R.id.tv_choose_month)
    public void chooseMonth() {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = getString(R.string.proxy_month, i + 1);
        }
        new AlertDialog.Builder(getActivity()).setItems(months, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog index is 0-based, so index 0 becomes month 1.
                mMonth = which + 1;
                showChoice();
            }
        }).show();
    }

    @OnClick(R.id.tv_query)
    public void queryData() {
        // The month is zero-padded to two digits, so month 3 gives the year, a hyphen and "03";
        // Locale.US keeps the digits in plain ASCII.
        mDates = String.format(Locale.US, "%d-%02d", mYear, mMonth);
        mPage = 1;
        getPresenter().getClientList(mDates, 1);
    }

    @Override
    public void showClientList(HttpRespond<ClientListBean> respond) {
        mRefreshLayout.finishLoadMore();
        // Page 1 replaces the list; any later page appends to it.
        if (mPage == 1) {
            mList.clear();
        }
        mList.addAll(respond.data.list);
        mTvDate.setText(mDates);
        mTvApplyTotal.setText(getString(R.string.proxy_apply_total, respond.data.total));
        // A page of exactly 40 rows may be followed by more, so loading more stays possible; 39 or
        // fewer ends it.
        mRefreshLayout.setEnableLoadMore(respond.data.list.size() == 40);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed(String msg) {
        mRefreshLayout.finishLoadMore();
        // Steps back the page advanced by onLoadMore, but never below 1: a failed page 3 leaves
        // mPage at 2, and a failed page 1 leaves it at 1.
        mPage = Math.max(1, mPage - 1);
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Network failures take the same path, so the pull-up indicator stops and the page is
        // stepped back.
        onRequestFailed(getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
    }
}
