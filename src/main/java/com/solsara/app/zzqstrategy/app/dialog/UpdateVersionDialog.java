/*
 * Fetches version info from ApiConfig.launchUrl on an OkHttp worker thread and parses it with
 * Gson. It then moves to the main thread through handler to compare versionCode with the build. A
 * newer version opens the update dialog; otherwise a manual check shows a toast. Each callback
 * captures its own auto flag, so every call reports for itself.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.solsara.app.zzqstrategy.AppBuildConfig;
import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.util.ToastUtil;
import com.rudni.frame.mvp.bean.BaseBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：有新版本时弹窗，手动检查且已是最新时提示
 */
public class UpdateVersionDialog {

    private Activity activity;
    /**
     * Bound to the main looper so the posted work can touch dialogs and toasts, even though OkHttp
     * calls back on its own thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdateVersionDialog(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(final boolean auto) {
        Request request = new Request.Builder().url(ApiConfig.launchUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final VersionBean bean = new Gson().fromJson(response.body().string(), VersionBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null data block counts as no update. For example, server code 5
                        // against build 4 shows the dialog, while equal codes show the toast only
                        // when auto is false.
                        if (bean.data != null && bean.data.versionCode > AppBuildConfig.versionCode) {
                            show(bean.data);
                        } else if (!auto) {
                            ToastUtil.showToast("当前已是最新版本");
                        }
                    }
                });
            }
        });
    }

    private void show(final VersionBean.DataBean data) {
        // The reply can arrive after the activity has started finishing, and a dialog built on it
        // then could not attach to its window, so the reply is dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + data.versionName)
                .setPositiveButton("更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.url))))
                .setNegativeButton("取消", null)
                .show();
    }

    static class VersionBean extends BaseBean {
        DataBean data;

        static class DataBean {
            int versionCode;
            String versionName;
            String url;
        }
    }
}
