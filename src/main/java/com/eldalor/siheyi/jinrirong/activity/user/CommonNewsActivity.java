/*
 * Loads one batch of cate-2 news when the screen opens and lists each item's title, content and
 * time. The presenter's reply comes to showNewsList, which warns on a failed result and otherwise
 * sets a fresh adapter. Until an adapter with rows is set, the list shows its empty view.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.CommonNewsPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.CommonNewsView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;

import java.util.List;

/**
 * The message centre: the common news of the home ticker (cate 2), newest first as the server
 * sends them.
 */
public class CommonNewsActivity extends BaseMvpActivity<CommonNewsView, CommonNewsPresenter> implements CommonNewsView {
    private static final int CATE = 2;
    /**
     * Passed as the third argument to getCommonNews; this screen asks for no further pages.
     */
    private static final int LIMIT = 20;

    @BindView(R.id.lv_news)
    ListView mListView;

    @Override
    protected CommonNewsPresenter createPresenter() {
        return new CommonNewsPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_common_news;
    }

    @Override
    protected void initView() {
        // ListView shows this view while it has no adapter or an empty one, so it is visible
        // before the reply and after an empty reply.
        mListView.setEmptyView(findViewById(R.id.tv_news_empty));
    }

    @Override
    protected void initData() {
        mPresenter.getCommonNews(CATE, 0, LIMIT);
    }

    @Override
    public void showNewsList(HttpRespond<List<CommonNews>> respond) {
        if (respond.result != 1) {
            // The list keeps whatever it showed before.
            ToastUtils.showShort(this, respond.message);
            return;
        }
        mListView.setAdapter(new ArrayAdapter<CommonNews>(this, R.layout.item_common_news, respond.data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one, and otherwise inflates a fresh
                // row without attaching it, since the ListView adds it itself.
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_common_news, parent, false);
                CommonNews news = getItem(position);
                ((TextView) view.findViewById(R.id.tv_news_title)).setText(news.getTitle());
                ((TextView) view.findViewById(R.id.tv_news_content)).setText(news.getContent());
                ((TextView) view.findViewById(R.id.tv_news_time)).setText(news.getAddtime());
                return view;
            }
        });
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
        // Only the dialog is closed; no message is shown and the list is left as it was.
        hideLoadingDialog();
    }

    @Override
    public void onTokenInvalidate() {
    }
}
