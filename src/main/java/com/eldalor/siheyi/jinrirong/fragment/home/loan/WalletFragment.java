/*
 * Shows the wallet from one request: it decrypts the reply, shows total income and the
 * withdrawable balance, and replaces the cash-out list. The balance is kept in mBalance and passed
 * to the withdraw screen. The data loads again on each swipe-down and when that screen returns
 * RESULT_OK. Two controls open the income screen.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.WithdrawActivity;
import com.eldalor.siheyi.jinrirong.activity.user.UserIncomeActivity;
import com.eldalor.siheyi.jinrirong.adpter.TextRowAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.presenter.WalletPresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.loan.view.WalletView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet: total income, the withdrawable sum and the latest cash-out records.
 */
public class WalletFragment extends BaseMvpFragment<WalletView, WalletPresenter> implements WalletView {
    /**
     * Request code that lets onActivityResult tell the withdraw screen's result apart from others.
     */
    private static final int REQUEST_WITHDRAW = 1;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.rv_cash_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Cash-out records from the last reply; the adapter renders this list directly.
     */
    private final List<JSONObject> mRecords = new ArrayList<>();
    /**
     * Withdrawable balance as a string, "0" until the first reply, so the withdraw screen gets a
     * value even before loading ends.
     */
    private String mBalance = "0";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new TextRowAdapter<>(mRecords, new TextRowAdapter.Texts<JSONObject>() {
            @Override
            public String[] of(JSONObject item) {
                // Each row shows the amount inside the cash-out text, then the time and the status
                // as given.
                return new String[]{getString(R.string.proxy_cash_out, item.optString("money")), item.optString("time"),
                        item.optString("status")};
            }
        }));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lazyLoadData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Always asks for page 1 with the current login token, so a reload replaces rather than
        // extends the records.
        getPresenter().requestMoneyData(UserManager.getInstance().getToken(), 1);
    }

    /**
     * The data is the wallet JSON encrypted with the login's key.
     */
    @Override
    public void showMoneyData(HttpRespond<String> respond) {
        // The refresh indicator stops on any reply, even a failed one.
        mSwipeRefreshLayout.setRefreshing(false);
        if (respond.result != 1) {
            ToastUtils.showShort(getActivity(), respond.message);
            return;
        }
        // Only a successful result is decrypted; a null is treated as unreadable data, and the
        // user is told to log in again.
        String json = SafeUtils.decrypt(getActivity(), respond.data);
        if (json == null) {
            ToastUtils.showShort(getActivity(), getString(R.string.credit_relogin));
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            // Missing keys give empty strings through optString; the balance label and mBalance
            // are updated together.
            mBalance = data.optString("balance");
            tvTotalMoney.setText(data.optString("total"));
            tvWithdrawMoney.setText(mBalance);
            // getJSONArray throws if "list" is missing or not an array; the labels above are
            // already updated by then, but the old records stay.
            JSONArray list = data.getJSONArray("list");
            mRecords.clear();
            for (int i = 0; i < list.length(); i++) {
                mRecords.add(list.getJSONObject(i));
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_my_income, R.id.tv_browse})
    public void gotoMyIncomePage() {
        startActivity(new Intent(getActivity(), UserIncomeActivity.class));
    }

    @OnClick(R.id.tv_withdraw)
    public void gotoWithdrawPage() {
        // Passes the balance last shown so the withdraw screen starts from it.
        startActivityForResult(new Intent(getActivity(), WithdrawActivity.class)
                .putExtra(WithdrawActivity.EXTRA_BALANCE, mBalance), REQUEST_WITHDRAW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the withdraw screen reloads, so the new balance and records show up;
        // any other result leaves the screen as it is.
        if (requestCode == REQUEST_WITHDRAW && resultCode == Activity.RESULT_OK) {
            lazyLoadData();
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Stops the refresh indicator and leaves the last shown data in place.
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(getActivity(), getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
    }
}
