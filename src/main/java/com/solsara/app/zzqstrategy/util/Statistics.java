/*
 * Posts analytics events as form data to ApiConfig.dataUploadUrl. onEvent builds an event and
 * value map. upload adds the channel, sends null values as empty strings and enqueues one request
 * on the shared client.
 */
package com.solsara.app.zzqstrategy.util;

import android.content.Context;

import com.solsara.app.zzqstrategy.api.ApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计事件，上传到数据接口
 */
public class Statistics {

    /**
     * One shared client lets every upload reuse the same connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void onEvent(Context context, String event) {
        onEvent(context, event, "");
    }

    public static void onEvent(Context context, String event, String value) {
        Map<String, String> record = new HashMap<>();
        record.put("event", event);
        record.put("value", value);
        upload(record);
    }

    /**
     * 表单上传一条记录，失败不重试
     */
    static void upload(Map<String, String> record) {
        FormBody.Builder body = new FormBody.Builder();
        // This writes into the caller's map, so the record passed in carries the channel
        // afterwards.
        record.put("channel", AppUtil.getChannel());
        for (Map.Entry<String, String> entry : record.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(ApiConfig.dataUploadUrl).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response returns its connection to the pool; the body is never read.
                response.close();
            }
        });
    }
}
