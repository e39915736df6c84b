/*
 * Loads the user's collected news by reusing the feed endpoint with collect=1. The page number
 * goes into the params and is also passed to send, which forwards it to request with the
 * getNewsList tag.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.rudni.frame.impl.IRequestView;

import java.util.HashMap;
import java.util.Map;

public class CollectPresenter extends AppPresenter {

    public CollectPresenter(IRequestView view) {
        super(view);
    }

    /**
     * 我的收藏
     */
    public void getNewsList(boolean show, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("collect", "1");
        params.put("page", String.valueOf(page));
        send("getNewsList", ApiConfig.newsFeedUrl, params, null, HomeDataBean.class, show, page);
    }
}
