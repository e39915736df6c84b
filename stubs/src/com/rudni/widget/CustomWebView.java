package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the rudni widget library's CustomWebView: a FrameLayout holding a WebView. */
public class CustomWebView extends FrameLayout {
    private final WebView webView;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the page in place; its title goes into titleTv when one is given. */
    public void load(String url, final TextView titleTv, OnDownloadListener listener) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open here, not in a browser
        webView.setWebViewClient(new WebViewClient());
        if (titleTv != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    titleTv.setText(title);
                }
            });
        }
        if (listener != null) webView.setDownloadListener(listener::onDownloadStart);
        webView.loadUrl(url);
    }

    public void release() {
        removeView(webView);
        webView.destroy();
    }

    public WebView getWebViewObj() {
        return webView;
    }

    public interface OnDownloadListener {
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
    }
}
