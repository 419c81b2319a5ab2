/*
 * Shows a web page under a title bar; the title and URL arrive as the intent extras "title" and
 * "url", which ToolMainActivity sets for its agreement pages. A loading dialog is opened before
 * the load and closed when the WebViewClient reports that the page has finished. Links tapped on
 * the page load in the same WebView.
 */
package com.telvalix.xzmlifetool.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmlifetool.R;
import com.telvalix.xzmlifetool.Util.StateBarUtil;

public class WebViewActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    WebView mWebView;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_webview);
        initView();
        StateBarUtil.immersive(this);
        // Padding is applied to the title bar after the immersive status bar is switched on, so
        // the bar sits below the status area.
        StateBarUtil.setPadding(this, mIdTitleBar);

        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // The dialog is hidden only in onPageFinished, so it stays up until the first page
        // completes.
        LoadingDialog.show(this,LoadingDialog.DialogType.CENTER,true,"");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this screen
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }

}
