/*
 * Shows one type's income records, asking for page 1 on lazy load and for the next page whenever
 * the last row scrolls into view. The scroll listener, load and the two reply handlers share
 * mPage, mLoading and mEnd. load sets the first two before asking. Each reply clears mLoading,
 * then either appends decrypted rows or steps mPage back so that page is asked for again.
 */
package com.eldalor.siheyi.jinrirong.fragment.home.income.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.adpter.TextRowAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.income.presenter.UserIncomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.income.view.UserIncomeView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The income records of one kind, pages of 10 loaded as the list is scrolled to its end.
 */
public class UserIncomeDetailFragment extends BaseMvpFragment<UserIncomeView, UserIncomePresenter> implements UserIncomeView {
    private static final String ARG_TYPE = "type";

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    private final List<JSONObject> mRecords = new ArrayList<>();
    private int mPage = 1;
    /**
     * True from a request until its reply or network failure, so scrolling does not ask for a page
     * while one is pending.
     */
    private boolean mLoading;
    /**
     * Set once a page returns fewer than 10 rows; after that, scrolling asks for nothing more.
     */
    private boolean mEnd;

    public static UserIncomeDetailFragment newInstance(String type) {
        UserIncomeDetailFragment fragment = new UserIncomeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_income_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected UserIncomePresenter createPresenter() {
        return new UserIncomePresenter();
    }

    @Override
    protected void initData() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(new TextRowAdapter<>(mRecords, new TextRowAdapter.Texts<JSONObject>() {
            @Override
            public String[] of(JSONObject item) {
                return new String[]{item.optString("name"), item.optString("time"), "+" + item.optString("money")};
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires when the row at the end of mRecords is visible: with 20 rows loaded,
                // seeing position 19 with no load pending and mEnd false asks for page mPage + 1.
                if (!mLoading && !mEnd && manager.findLastVisibleItemPosition() == mRecords.size() - 1) {
                    load(mPage + 1);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        load(1);
    }

    private void load(int page) {
        mLoading = true;
        // mPage is set before the reply so that a failed reply can step it back: if page 3 fails,
        // mPage returns to 2 and the next scroll to the end asks for 3 again.
        mPage = page;
        getPresenter().requestUserIncome(getArguments().getString(ARG_TYPE), page);
    }

    /**
     * The data is the JSON list encrypted with the login's key.
     */
    @Override
    public void showUserIncomeList(HttpRespond<String> respond) {
        mLoading = false;
        // Only a successful result is decrypted; a null json covers both a failed result and a
        // decryption that gives null.
        String json = respond.result == 1 ? SafeUtils.decrypt(getActivity(), respond.data) : null;
        if (json == null) {
            mPage--;
            // A failed result shows the server's message, while a successful one that could not be
            // decrypted asks the user to log in again.
            ToastUtils.showShort(getActivity(), respond.result == 1 ? getString(R.string.credit_relogin) : respond.message);
            return;
        }
        try {
            JSONArray list = new JSONArray(json);
            for (int i = 0; i < list.length(); i++) {
                mRecords.add(list.getJSONObject(i));
            }
            // A short page marks the end: 7 rows sets mEnd, while exactly 10 leaves it false and
            // allows one more request, which may return zero rows.
            mEnd = list.length() < 10;
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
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
        mLoading = false;
        mPage--;
        ToastUtils.showShort(getActivity(), getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
    }
}
