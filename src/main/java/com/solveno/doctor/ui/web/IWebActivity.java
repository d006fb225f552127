/*
 * Shows a web page inside the app. onCreate finds the header and the WebView, injects WebPresenter
 * through a WebActivityModule holding this screen, then initView fills the title and loads the
 * page. Back first walks the WebView's history and only then closes the screen, taking it off the
 * ActivityStack. Messages from the presenter side appear as centered toasts.
 */
package com.solveno.doctor.ui.web;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.web.module.WebActivityModule;
import com.solveno.doctor.ui.web.presenter.WebPresenter;
import com.solveno.doctor.ui.web.view.WebPageView;

import javax.inject.Inject;

/**
 * The app's web screen: shows the page of the "url" extra under the "title" extra; links open in
 * the same screen.
 */
public class IWebActivity extends BaseActivity implements WebPageView {

    @Inject
    WebPresenter presenter;

    ImageView mBack;
    TextView mTitle;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mBack = findViewById(R.id.header_go_back_image_view);
        mTitle = findViewById(R.id.header_title_text_view);
        mWebView = findViewById(R.id.web_web_view);
        getAppComponent().plus(new WebActivityModule(this)).inject(this);
        initView();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is switched on for loaded pages. The plain WebViewClient is what keeps
        // navigation inside this view.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra, or an empty one, the page stays blank.
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_go_back_image_view) {
            // The header button goes through onBackPressed, so both back paths behave the same
            // way.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first. After following two links, two backs return
        // to the first page and a third closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            ActivityStack.getInstance().removeActivity(this);
            super.onBackPressed();
        }
    }

    @Override
    public void showSuccess(String message) {
        // A null or empty message shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).setGravity(Gravity.CENTER, 0, 0).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        showSuccess(message);
    }

    @Override
    public void showFailure(String urlPath) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        showSuccess(message);
    }
}
