/*
 * Loads one page of the news feed for a category id. It uses the same getNewsList tag and
 * HomeDataBean reply type as the collection list, so both reach a view the same way.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.rudni.frame.impl.IRequestView;

import java.util.HashMap;
import java.util.Map;

public class HomeDataPresenter extends AppPresenter {

    public HomeDataPresenter(IRequestView view) {
        super(view);
    }

    /**
     * 资讯流，cid 为 "chosen" 时是推荐
     */
    public void loadList(boolean show, String cid, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", String.valueOf(page));
        send("getNewsList", ApiConfig.newsFeedUrl, params, null, HomeDataBean.class, show, page);
    }
}
