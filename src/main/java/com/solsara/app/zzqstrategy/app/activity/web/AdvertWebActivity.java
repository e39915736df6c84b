/*
 * Shows a web page in a web view under a title bar with a back image. start packs the title and
 * URL into the launch bundle, init reads them back into fields, and initData loads the URL along
 * with the layout's title TextView. The back image always opens HomeActivity and finishes this
 * screen. The hardware back key does the same only once the web view has no history left.
 * onDestroy releases the web view.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.util.TitleBarUtil;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.CustomWebView;

public class AdvertWebActivity extends FrameActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.web_cwv)
    CustomWebView webCwv;
    private String title = "";
    private String url = "";

    //启动该Activity的方法
    public static void start(Activity context, String title, String url) {
        // These keys must match the ones init reads; a missing extra makes getStringExtra return
        // null, replacing the empty default.
        Bundle bundle = new Bundle();
        bundle.putString("webTitle", title);
        bundle.putString("webUrl", url);
        new IntentBuilder.ActivityIntentBuilder(context)
                .setClass(AdvertWebActivity.class)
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
        // Overwrites the empty defaults; initData relies on url having been set here first.
        title = getIntent().getStringExtra("webTitle");
        url = getIntent().getStringExtra("webUrl");
        TitleBarUtil.initTitleWithBack(mContext, title, false);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.color_FFFFFF);
    }

    @Override
    protected void initData() {
        TextView titleTv = findViewById(R.id.title_tv);
        webCwv.load(url, titleTv, new CustomWebView.OnDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Unlike the back key, this path ignores the web view's history and always leaves for
        // HomeActivity.
        switch (view.getId()) {
            case R.id.back_iv:
                new IntentBuilder.ActivityIntentBuilder(mContext)
                        .setClass(HomeActivity.class)
                        .setFinish(false)
                        .start();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base class tears the activity down.
        webCwv.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Steps back through pages visited inside the web view first and consumes the key, so
            // only a web view at its first page leaves the screen.
            if (webCwv.getWebViewObj().canGoBack()) {
                webCwv.getWebViewObj().goBack();
                return true;
            }
            new IntentBuilder.ActivityIntentBuilder(mContext)
                    .setClass(HomeActivity.class)
                    .setFinish(false)
                    .start();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
