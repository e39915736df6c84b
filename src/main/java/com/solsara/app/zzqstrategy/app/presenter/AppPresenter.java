/*
 * Base for the app's presenters. send is the single entry point: it adds the stored token to
 * params and hands the call to BasePresenter.request. Without a token it first registers the
 * device by its Android ID under the tag regDevice and parks the original call in pending.
 * onSuccess then stores the returned token and replays that call. Every other tag goes to the base
 * onSuccess.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import android.provider.Settings;
import android.text.TextUtils;

import com.solsara.app.zzqstrategy.StartApplication;
import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.impl.IRequestView;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.rudni.frame.util.SPInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request carries the stored token. With none stored the device registers first, and the
 * request follows once the token is stored.
 */
abstract class AppPresenter extends BasePresenter {

    /**
     * Holds one deferred send. It is set just before a regDevice request and run by onSuccess once
     * the new token is saved.
     */
    private Runnable pending;

    AppPresenter(IRequestView view) {
        super(view);
    }

    protected void send(Object tag, String url, Map<String, String> params, List<FileInfoBean> files,
                        Class<? extends BaseBean> cls, boolean show, int page) {
        String token = SPInfoUtil.getToken();
        if (TextUtils.isEmpty(token)) {
            // The replay calls send again, which now finds the token and goes straight to request
            // with the same tag, files and page.
            pending = () -> send(tag, url, params, files, cls, show, page);
            Map<String, String> device = new HashMap<>();
            device.put("devid", Settings.Secure.getString(FrameApplication.getApp().getContentResolver(), Settings.Secure.ANDROID_ID));
            request("regDevice", ApiConfig.regDeviceUrl, device, null, TokenBean.class, show, 1);
            return;
        }
        // params is written into, so each call needs its own map; every subclass here builds a
        // fresh one.
        params.put("token", token);
        request(tag, url, params, files, cls, show, page);
    }

    /**
     * 点赞（1）或取消（-1），nids 以逗号分隔
     */
    public void postLike(int like, String nids) {
        Map<String, String> params = new HashMap<>();
        params.put("like", String.valueOf(like));
        params.put("nids", nids);
        send("postLike", ApiConfig.newsLikeUrl, params, null, BaseBean.class, true, 1);
    }

    @Override
    protected void onSuccess(BaseBean bean, BaseModel.LoadMode mode, Object tag, int page) {
        if ("regDevice".equals(tag)) {
            SPInfoUtil.setToken(((TokenBean) bean).data.token);
            // 新 token 可再次处理失效
            StartApplication.tokenErrorHandled = false;
            pending.run();
            return;
        }
        super.onSuccess(bean, mode, tag, page);
    }

    static class TokenBean extends BaseBean {
        DataBean data;

        static class DataBean {
            String token;
        }
    }
}
