/*
 * Wraps one feed item with the view type that the multi-type list adapter reads through
 * getItemType. This lets the same NewsBean be drawn with different row layouts.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One news row with its row layout type.
 */
public class MultipleHomeDataBean implements MultiItemEntity {

    private int type;
    public HomeDataBean.DataBean.NewsBean bean;

    public MultipleHomeDataBean(int type, HomeDataBean.DataBean.NewsBean bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
