/*
 * Loads one URL, read from SingleTonModel's static feed link when the view is built, into a
 * WebView with JavaScript enabled.
 */
package com.example.lightiningguard.weblist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lightiningguard.weblist.Models.SingleTonModel;

/**
 * Opens the partner page held in SingleTonModel's feed link.
 */
public class ShopOnlineWebview extends Fragment {

    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_online_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webView_shop);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SingleTonModel.getFeedLink());
        return view;
    }
}
