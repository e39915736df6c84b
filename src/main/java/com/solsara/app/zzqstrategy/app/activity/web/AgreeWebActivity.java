/*
 * Shows the web page at a URL passed at launch, under a plain title bar with no back image. start
 * writes the title and URL into the bundle, init reads them into fields and sets the title, and
 * initData loads the URL with no title view. The hardware back key first walks back through the
 * web view's history and otherwise finishes the screen. onDestroy releases the web view.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.util.TitleBarUtil;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.CustomWebView;

public class AgreeWebActivity extends FrameActivity {

    @BindView(R.id.web_cwv)
    CustomWebView webCwv;
    private String title = "";
    private String url = "";

    //启动该Activity的方法
    public static void start(Activity context, String title, String url) {
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads; a missing extra makes the field null.
        bundle.putString("webTitle", title);
        bundle.putString("webUrl", url);
        new IntentBuilder.ActivityIntentBuilder(context)
                .setClass(AgreeWebActivity.class)
                .setFinish(false)
                .setBundle(bundle)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("webTitle");
        url = getIntent().getStringExtra("webUrl");
        TitleBarUtil.initTitle(mContext, title);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.color_FFFFFF);
    }

    @Override
    protected void initData() {
        webCwv.load(url, null, new CustomWebView.OnDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        webCwv.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key while the web view still has pages to go back to.
            if (webCwv.getWebViewObj().canGoBack()) {
                webCwv.getWebViewObj().goBack();
                return true;
            }
            // With no history left, the screen finishes here, before the base handler also
            // receives the key.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
