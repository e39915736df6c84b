/*
 * Exposes a close method to page scripts through the JavascriptInterface annotation.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.webkit.JavascriptInterface;

public class CloseJsBridge {

    @JavascriptInterface
    public void close() {
    }
}
