/*
 * Shows a web page in a WebView built in code, taking the screen title from the starting intent's
 * "title" extra and the address from its "url" extra.
 */
package com.prirazo.mlpark.ui.monthcard.monthcard;

import android.os.Bundle;
import android.webkit.WebView;

import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 以WebView显示"url"页面，标题为"title"
 */
public class LoadH5Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishStyle(FinishStyle.FINISH_POP);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
