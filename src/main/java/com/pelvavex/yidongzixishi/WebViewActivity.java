/*
 * Shows a web page inside the app. The URL comes from the "web_view_url" intent extra, the page's
 * own title replaces the header text, and back steps through the page history before it closes the
 * activity. BaseActivity.onCreate calls initView before initData, so the WebView is found and
 * configured before initData loads the URL.
 */
package com.pelvavex.yidongzixishi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.base.BaseActivity;

/**
 * 应用内网页:显示 extra "web_view_url" 的网页,标题栏显示网页标题
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mHeadTitle;

    @Override
    public int getContentId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mHeadTitle = (TextView) findViewById(R.id.headTitle);
        mWebView = (WebView) findViewById(R.id.wv_content);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 网页内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // Called each time the loaded page reports its title, so the header also follows
        // navigation inside the page.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mHeadTitle.setText(title);
            }
        });
        findViewById(R.id.headBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("web_view_url"));
    }

    @Override
    public void onBackPressed() {
        // Back first pops the WebView history, and the activity closes only when there is no
        // earlier page left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
