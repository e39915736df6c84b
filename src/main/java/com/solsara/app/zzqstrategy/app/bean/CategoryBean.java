/*
 * Response shape for the category list: each entry pairs a category id, cid, with its display
 * name.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class CategoryBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String cid;
        public String name;
    }
}
