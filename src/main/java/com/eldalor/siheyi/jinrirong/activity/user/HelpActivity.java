/*
 * Lists help questions by type and keyword, a page at a time, through HelpPresenter into
 * ProblemAdapter. mType and mPage hold the current query. Tab clicks, the search key and load-more
 * all go through load and share that state, and each load reads the keyword box again. Type 1 is
 * the starting type, matching tv_rkd being marked selected in initView.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.HelpPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.HelpView;
import com.eldalor.siheyi.jinrirong.adpter.ProblemAdapter;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import java.util.List;

/**
 * The help centre: four help types and a keyword search (the keyboard's search key), pages of 10.
 */
public class HelpActivity extends BaseMvpActivity<HelpView, HelpPresenter> implements HelpView {
    /**
     * The type tabs, in the order of their type numbers 1 to 4.
     */
    private static final int[] TYPES = {R.id.tv_rkd, R.id.tv_register_login, R.id.tv_offer, R.id.tv_recommend};

    @BindView(R.id.et_key_word)
    EditText etKeyword;
    @BindView(R.id.rv_help)
    RecyclerView rvHelpList;

    private ProblemAdapter mAdapter;
    /**
     * Type of the current list, 1 to 4 as indexed by TYPES.
     */
    private int mType = 1;
    /**
     * Page of the latest request, set before it is sent so showHelpList can tell the adapter which
     * page came back.
     */
    private int mPage = 1;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        mAdapter = new ProblemAdapter(rvHelpList, new ProblemAdapter.OnLoadMore() {
            @Override
            public void loadMore() {
                // Asks for the page after the last one requested, with the current type and
                // keyword.
                load(mPage + 1);
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action restarts the list at page 1, not only the search action;
                // returning true marks the action as handled.
                load(1);
                return true;
            }
        });
        findViewById(R.id.tv_rkd).setSelected(true);
    }

    @Override
    protected void initData() {
        load(1);
    }

    /**
     * Records the page, then requests it with the trimmed keyword; an empty box sends an empty
     * keyword.
     */
    private void load(int page) {
        mPage = page;
        mPresenter.getHelpList(page, mType, etKeyword.getText().toString().trim());
    }

    @OnClick({R.id.tv_rkd, R.id.tv_register_login, R.id.tv_offer, R.id.tv_recommend})
    public void onHelpTypeClick(View view) {
        // Marks only the clicked tab as selected and takes its index plus one as the type; for
        // example, tv_offer at index 2 gives type 3.
        for (int i = 0; i < TYPES.length; i++) {
            findViewById(TYPES[i]).setSelected(TYPES[i] == view.getId());
            if (TYPES[i] == view.getId()) {
                mType = i + 1;
            }
        }
        // A new type always starts again at page 1.
        load(1);
    }

    @Override
    public void showHelpList(HttpRespond<List<ProblemBean>> respond) {
        mAdapter.showPage(this, mPage, respond);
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
        ToastUtils.showShort(this, "网络连接失败");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
