/*
 * Launch screen that shows a cached advert image when one exists, then counts down before opening
 * HomeActivity. With an advert the count runs four seconds and the skip and timer labels are
 * shown; without one it waits one second. The skip button and a tap on the advert each set a flag
 * that stops the countdown end from opening the home screen. When the countdown ends it also
 * fetches a remote config in the background. Each config line with ShowWeb equal to 1 is posted to
 * handlerUI, which opens AdvertWebActivity with that line's Url and finishes.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.config.AppConfig;
import com.solsara.app.zzqstrategy.app.activity.web.AdvertWebActivity;
import com.solsara.app.zzqstrategy.helper.AdCache;
import com.solsara.app.zzqstrategy.util.Statistics;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.frame.impl.IRxCountTimer;
import com.rudni.frame.util.RxCountTimerUtil;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.CustomShapeTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends FrameActivity {

    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.skip_tv)
    CustomShapeTextView skipTv;
    @BindView(R.id.countTimer_tv)
    CustomShapeTextView countTimerTv;
    /**
     * Link of the cached advert; it stays empty when no advert is cached, which makes taps on the
     * image do nothing.
     */
    private String adUrl = "";
    private boolean adClicked = false;
    private boolean skipped = false;
    /**
     * Created with the constructing thread's looper, so messages from the background task are
     * handled on the main thread. Each message's obj must be a String URL, which is passed to the
     * web page as the webUrl extra.
     */
    public Handler handlerUI = new Handler() {
        //这里的Handler用来处理消息队列中的消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String webUrl = (String) msg.obj;//得到子线程处理web网页传过来的数据
            Log.println(Log.VERBOSE,"test",webUrl);
            Intent intent = new Intent(SplashActivity.this, AdvertWebActivity.class);

            intent.putExtra("webUrl", webUrl);
            startActivity(intent);
            finish();

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Puts the cached advert image and link in place only if both a bean and a bitmap are
        // cached.
        loadCachedSplash();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .transparentStatusBar();
    }

    @Override
    protected void initData() {
        initSplash();
    }

    private void initSplash() {

        // AdCache.init runs before the check, and whether the advert countdown is used depends
        // only on a cached bitmap.
        AdCache.init();
        if (AdCache.getAdBitmap() != null) {
            countTimerTv.setVisibility(View.VISIBLE);
            skipTv.setVisibility(View.VISIBLE);
            startCountdown(true);
        } else {
            // 直接倒计时 1秒后跳到首页
            countTimerTv.setVisibility(View.INVISIBLE);
            skipTv.setVisibility(View.INVISIBLE);
            startCountdown(false);
        }
    }

    private void startCountdown(boolean isShowAD) {
        // Four seconds with an advert, one without.
        long countTime = isShowAD ? 4 : 1;
        RxCountTimerUtil.create(this)
                .start(countTime, TimeUnit.SECONDS, new IRxCountTimer() {
                    @Override
                    public void timerStart(long surplusTime) {
                        // The label shows the remaining seconds, for example 3s. When one second
                        // remains, the skip button is disabled, so skipping is no longer possible
                        // in the final second.
                        if (surplusTime > 0) {
                            countTimerTv.setText(surplusTime + "s");
                        }
                        if (surplusTime == 1) {
                            skipTv.setEnabled(false);
                        }
                    }

                    @Override
                    public void timerEnd() {
                        // The remote config request starts at every countdown end, even after a
                        // skip or an advert tap, and before the home screen decision.
                        getData();//appid网络请求以及控制
                        // Home opens here only if neither flag is set: a skip has already opened
                        // it, and an advert tap leaves this screen open beneath the advert page.
                        if (!skipped && !adClicked) {
                            skipped = false;
                            adClicked = false;
                            new IntentBuilder.ActivityIntentBuilder(mContext)
                                    .setClass(HomeActivity.class)
                                    .setFinish(false)
                                    .start();
                            finish();
                        }
                    }
                });
    }

    /**
     * 载入闪屏广告数据
     */
    private void loadCachedSplash() {
        if (AdCache.getAdBean() != null && AdCache.getAdBitmap() != null) {
            adUrl = AdCache.getAdBean().data.url;
            splashIv.setImageBitmap(AdCache.getAdBitmap());
        }
    }

    @OnClick({R.id.skip_tv, R.id.splash_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip_tv:// 跳过
                // The flag turns a second tap into a no-op and tells timerEnd not to open the home
                // screen again.
                if (!skipped) {
                    skipped = true;
                    new IntentBuilder.ActivityIntentBuilder(mContext)
                            .setClass(HomeActivity.class)
                            .setFinish(false)
                            .start();
                    finish();
                }
                break;
            case R.id.splash_iv:// 广告链接
                if (!TextUtils.isEmpty(adUrl)) {
                    // The tap is recorded as a statistics event together with the link, and
                    // adClicked keeps the countdown end from leaving for the home screen.
                    Statistics.onEvent(mContext, "广告链接：" + adUrl);
                    adClicked = true;
                    AdvertWebActivity.start(mContext, "", adUrl);
                }
                break;
        }
    }

    /**
     * 获取远程配置，按配置跳转网页
     */
    @SuppressLint("StaticFieldLeak")
    public void getData() {
        // The task runs off the main thread and receives AppConfig.config.configUrl as params[0].
        new AsyncTask<String, Void, Void>() {

            @Override
            protected Void doInBackground(String... params) {//doInBackground代表异步执行的任务
                try {//子线程
                    Log.d("Running", "3333");
                    URL url = new URL(params[0]);

                    Log.d("Running", "4444");

                    URLConnection urlConn = url.openConnection();
                    Log.d("Running", "5555");
                    InputStream is = urlConn.getInputStream();
                    Log.d("Running", "6666");
                    InputStreamReader isr = new InputStreamReader(is, "utf-8");
                    Log.d("Running", "7777");
                    BufferedReader br = new BufferedReader(isr);
                    Log.d("Running", "8888");
                    String line;
                    // Every response line is parsed as a complete JSON object. Each line whose
                    // ShowWeb is 1 sends its Url to handlerUI, while a missing key or malformed
                    // JSON ends the loop through JSONException.
                    while ((line = br.readLine()) != null) {
                        JSONObject jsonobject = new JSONObject(line);
                        int showWeb = jsonobject.getInt("ShowWeb");
                        if (showWeb == 1) {
                            Message msg = handlerUI.obtainMessage();//获得Message对象
                            Log.println(Log.VERBOSE,"test","11");
                            msg.obj = jsonobject.getString("Url");//把WebUrl对象付给Message对象
                            handlerUI.sendMessage(msg);

                        }
                    }
                    br.close();
                    isr.close();
                    is.close();
                } catch (MalformedURLException e) {
                    Log.d("Running", "1e");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.d("Running", "2e");
                    e.printStackTrace();
                } catch (JSONException e) {
                    Log.d("Running", "3e");
                    e.printStackTrace();
                }
                return null;//返回值
            }

        }.execute(AppConfig.config.configUrl);
    }
}
