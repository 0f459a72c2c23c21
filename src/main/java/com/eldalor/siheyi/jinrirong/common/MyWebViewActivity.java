/*
 * Shows one page in a WebView under a title, both read from the Intent that the static getIntent
 * builds. initView sets the title, turns on JavaScript and installs a WebViewClient. initData then
 * either loads the extra as an address or renders it as HTML. The back control and the system back
 * key both step back through the page history before they leave the screen.
 */
package com.eldalor.siheyi.jinrirong.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;

/**
 * The in-app web page under a title bar. It takes either an address (http, https or file) or
 * the HTML of a page itself, as the protocol pages come.
 */
public class MyWebViewActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    @BindView(R.id.tv_web_title)
    TextView mTvTitle;
    @BindView(R.id.wv_web)
    WebView mWebView;

    public static Intent getIntent(Context context, String title, String url) {
        return new Intent(context, MyWebViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, followed links would be handed to an outside app instead of
        // loading in this view.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String page = getIntent().getStringExtra(EXTRA_URL);
        if (page == null) {
            page = "";
        }
        if (page.matches("(?i)^(https?|file)://.*")) {
            mWebView.loadUrl(page);
        } else {
            // With a null base URL, relative links and images in the HTML have no address to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.tv_web_back)
    public void onBackPressed() {
        // Also overrides the system back key, so both the back key and the back control go back in
        // page history first.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
