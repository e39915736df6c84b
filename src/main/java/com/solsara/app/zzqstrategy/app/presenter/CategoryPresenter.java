/*
 * Requests the category list with no parameters of its own. send adds the token, and the
 * CategoryBean reply comes back tagged postCategory with the loading indicator shown.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.bean.CategoryBean;
import com.rudni.frame.impl.IRequestView;

import java.util.HashMap;

public class CategoryPresenter extends AppPresenter {

    public CategoryPresenter(IRequestView view) {
        super(view);
    }

    /**
     * 分类列表
     */
    public void loadCategory() {
        send("postCategory", ApiConfig.newsCategoryUrl, new HashMap<>(), null, CategoryBean.class, true, 1);
    }
}
