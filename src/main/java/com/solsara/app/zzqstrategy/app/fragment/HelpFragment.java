/*
 * Shows a help page in a CustomWebView. initData loads ApiConfig.WebUrls.helpUrl once, and the
 * download listener passed to it is empty, so download starts do nothing. onDestroy releases the
 * web view before the base class teardown.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.widget.CustomWebView;

public class HelpFragment extends FrameFragment {
    @BindView(R.id.web_cwv)
    CustomWebView webCwv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        webCwv.load(ApiConfig.WebUrls.helpUrl, null, new CustomWebView.OnDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // release() is called while webCwv is still set, before super.onDestroy().
        webCwv.release();
        super.onDestroy();
    }
}
