package com.rudni.frame.mvp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.rudni.frame.FrameConfig;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Stand-in for the framework's BaseModel: HTTP requests on OkHttp, JSON -> bean by Gson, answer on the main thread. */
public class BaseModel {

    public enum LoadMode { FIRST, REFRESH, MORE }

    public interface ICallBack {
        void onAnswer(Call call, BaseBean bean, String error);//bean == null: error
    }

    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(FrameConfig.connTimeout, TimeUnit.SECONDS)
                    .readTimeout(FrameConfig.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(FrameConfig.writeTimeout, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** files == null: GET url + query; else POST multipart (params as fields, files as "files") */
    public static Call request(String url, Map<String, String> params, List<FileInfoBean> files,
                               Class<? extends BaseBean> cls, ICallBack callBack) {
        Request.Builder builder = new Request.Builder();
        if (files == null) {
            StringBuilder sb = new StringBuilder(url);
            String sep = "";
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
                sep = "&";
            }
            builder.url(sb.toString());
        } else {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (FileInfoBean f : files) {
                File file = f.getFile();
                body.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            builder.url(url).post(body.build());
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Call call = client().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                handler.post(() -> callBack.onAnswer(c, null, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    BaseBean bean = GSON.fromJson(response.body().string(), cls);
                    handler.post(() -> callBack.onAnswer(c, bean, "empty answer"));
                } catch (Exception e) {//不是 JSON
                    onFailure(c, new IOException("HTTP " + response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }
}
