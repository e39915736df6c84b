/*
 * Builds a SwipeList over the decor view before init(), passes page results to it and stops its
 * loading when a request fails or login is reset.
 */
package com.rudni.frame.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.base.SwipeList;
import com.rudni.frame.mvp.BaseModel;

import java.util.List;

/** Stand-in for the framework's FrameSwipeListActivity: pull to refresh, the next page at the last row. */
public abstract class FrameSwipeListActivity extends FrameRequestActivity {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private SwipeList list;

    @Override
    void onFrameCreate() {
        super.onFrameCreate();
        list = new SwipeList(getWindow().getDecorView(), setAdapter(), this::onRefreshRequest, this::loadMoreListRequest);
        mSwipeRefreshLayout = list.swipe;
        mRecyclerView = list.recycler;
    }

    protected abstract BaseQuickAdapter<?, FrameQuickHolder> setAdapter();

    protected abstract void loadMoreListRequest(int page);

    protected abstract void onRefreshRequest();

    protected void notifyAdapterStatus(List list, BaseModel.LoadMode loadMode, int page) {
        this.list.notifyAdapterStatus(list, loadMode, page);
    }

    @Override
    public void needResertLogin(int code, Object tag) {
        list.stopLoading();
    }

    @Override
    public void requestFail(Object tag, String msg) {
        list.stopLoading();
        super.requestFail(tag, msg);
    }
}
