/*
 * Shows the common problems page by page. initData asks for page 1, and the adapter's load-more
 * callback asks for the page after the last one requested. Each reply goes, together with that
 * page number, to ProblemAdapter.showPage, which decides how to show it.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.CommonProblemPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.CommonProblemView;
import com.eldalor.siheyi.jinrirong.adpter.ProblemAdapter;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import java.util.List;

/**
 * The common problems, pages of 10.
 */
public class CommonProblemActivity extends BaseMvpActivity<CommonProblemView, CommonProblemPresenter> implements CommonProblemView {
    @BindView(R.id.rv_help_list)
    RecyclerView mRvHelpList;

    private ProblemAdapter mAdapter;
    /**
     * Page of the latest request, set before the reply arrives so that showProblems can tell the
     * adapter which page came back.
     */
    private int mPage = 1;

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        mAdapter = new ProblemAdapter(mRvHelpList, new ProblemAdapter.OnLoadMore() {
            @Override
            public void loadMore() {
                // Asks for the page after the one last requested, e.g. 3 after 2.
                load(mPage + 1);
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        // Recorded before the request, so the reply is read as belonging to the most recently
        // requested page.
        mPage = page;
        mPresenter.getProblemList(page);
    }

    @Override
    public void showProblems(HttpRespond<List<ProblemBean>> respond) {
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
