package com.rudni.frame.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rudni.frame.FrameConfig;
import com.rudni.frame.R;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.mvp.BaseModel;

import java.util.List;

/** Stand-in for the framework's FrameSwipeListActivity: pull to refresh, the next page at the last row. */
public abstract class FrameSwipeListActivity extends FrameRequestActivity {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private int currentPage = 1;
    private boolean loading = false;
    private boolean hasMore = true;

    @Override
    void onFrameCreate() {
        super.onFrameCreate();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.frame_swipe_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.frame_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (FrameConfig.swipeRefreshColor != 0) mSwipeRefreshLayout.setColorSchemeResources(FrameConfig.swipeRefreshColor);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loading = true;
            onRefreshRequest();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {//布局后也会调用
                if (!loading && hasMore && !mAdapter.getData().isEmpty()
                        && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    loading = true;
                    loadMoreListRequest(currentPage + 1);
                }
            }
        });
    }

    protected abstract BaseQuickAdapter<?, FrameQuickHolder> setAdapter();

    protected abstract void loadMoreListRequest(int page);

    protected abstract void onRefreshRequest();

    /** FIRST/REFRESH 替换, MORE 追加; 空页后不再加载更多 */
    protected void notifyAdapterStatus(List list, BaseModel.LoadMode loadMode, int page) {
        if (loadMode == BaseModel.LoadMode.MORE) {
            mAdapter.addData(list);
        } else {
            mAdapter.setNewData(list);
        }
        hasMore = !list.isEmpty();
        currentPage = page;
        stopLoading();
    }

    private void stopLoading() {
        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void needResertLogin(int code, Object tag) {
        stopLoading();
    }

    @Override
    public void requestFail(Object tag, String msg) {
        stopLoading();
        super.requestFail(tag, msg);
    }
}
