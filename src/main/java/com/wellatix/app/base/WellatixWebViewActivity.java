package com.wellatix.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wellatix.R;

import jo.android.view.JoWebView;
import jo.android.webview.JoWebViewActivity;

public class WellatixWebViewActivity extends JoWebViewActivity {
    @Override
    protected WebView createWebView() {
        // The layout is set here, so the views looked up below exist when createWebView returns.
        setContentView(R.layout.app_web_view);
        JoWebView webView = (JoWebView) findViewById(R.id.jo_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (uri.toString().startsWith("js://webview")) {
                    String url_path = uri.getQueryParameter("path");
                    String title = uri.getQueryParameter("title");
                    Bundle params = new Bundle();
                    params.putString("url", url_path);
                    params.putString("title", title);
                    Intent intent = new Intent(view.getContext(), WellatixWebViewActivity.class);
                    intent.putExtras(params);
                    startActivity(intent);
                    return true;
                }
                // Any other link goes to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        findViewById(R.id.app_title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.app_title_logo_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String centerTitle = getCenterTitle();
        // The title view is changed only for a non-empty "title" extra; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(centerTitle)) {
            TextView titleView = findViewById(R.id.tv_center_title);
            titleView.setText(centerTitle);
        }
        return webView;
    }

    private String getCenterTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void finish() {
        // Set on every exit, including the back and logo buttons, so a caller of
        // startActivityForResult always gets RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }
}
