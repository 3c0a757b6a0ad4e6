package com.example.lightiningguard.weblist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The payment page: POSTs postData to url in a WebView. Reaching the success url (surl in
 * postData) is a payment, the failure url (furl) is none; the result goes back to the caller.
 */
public class PaymentsActivity extends AppCompatActivity {

    WebView webView;
    String successUrl, failureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        String url = getIntent().getStringExtra("url");
        String postData = getIntent().getStringExtra("postData");
        Uri params = Uri.parse(url + "?" + postData);
        successUrl = params.getQueryParameter("surl");
        failureUrl = params.getQueryParameter("furl");

        webView = (WebView) findViewById(R.id.payment_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(successUrl)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (url.startsWith(failureUrl)) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.postUrl(url, postData.getBytes());
    }
}
