package com.rudni.frame.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.base.SwipeList;
import com.rudni.frame.mvp.BaseModel;

import java.util.List;

/** Stand-in for the framework's FrameSwipeListLazyLoadFragment: the swipe list in a fragment, lazyLoad() at first sight. */
public abstract class FrameSwipeListLazyLoadFragment extends FrameRequestFragment {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private SwipeList list;
    private boolean lazyLoaded = false;

    @Override
    void onFrameCreate(View root) {
        super.onFrameCreate(root);
        if (mAdapter == null) mAdapter = setAdapter();
        list = new SwipeList(root, mAdapter, this::onRefreshRequest, this::loadMoreListRequest);
        mSwipeRefreshLayout = list.swipe;
        mRecyclerView = list.recycler;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    private void checkLazyLoad() {//第一次可见且视图已创建
        if (!lazyLoaded && getView() != null && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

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
