/*
 * A pull to refresh calls refresh; scrolling to the last row asks loadMore for currentPage + 1;
 * notifyAdapterStatus replaces or appends rows, stops the spinner and ends paging after an empty
 * page.
 */
package com.rudni.frame.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rudni.frame.FrameConfig;
import com.rudni.frame.R;
import com.rudni.frame.mvp.BaseModel;

import java.util.List;
import java.util.function.IntConsumer;

/** Stand-in for the framework's swipe list, shared by its list activity and fragment: pull to refresh, the next page at the last row. */
public class SwipeList {

    public final SwipeRefreshLayout swipe;
    public final RecyclerView recycler;
    private final BaseQuickAdapter adapter;
    private int currentPage = 1;
    private boolean loading = false;
    private boolean hasMore = true;

    public SwipeList(View root, BaseQuickAdapter adapter, Runnable refresh, IntConsumer loadMore) {
        swipe = root.findViewById(R.id.frame_swipe_refresh);
        recycler = root.findViewById(R.id.frame_recycler_view);
        this.adapter = adapter;
        LinearLayoutManager manager = new LinearLayoutManager(root.getContext());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        if (FrameConfig.swipeRefreshColor != 0) swipe.setColorSchemeResources(FrameConfig.swipeRefreshColor);
        swipe.setOnRefreshListener(() -> {
            loading = true;
            refresh.run();
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {//布局后也会调用
                if (!loading && hasMore && !adapter.getData().isEmpty()
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    loadMore.accept(currentPage + 1);
                }
            }
        });
    }

    /** FIRST/REFRESH 替换, MORE 追加; 空页后不再加载更多 */
    public void notifyAdapterStatus(List list, BaseModel.LoadMode loadMode, int page) {
        if (loadMode == BaseModel.LoadMode.MORE) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        hasMore = !list.isEmpty();
        currentPage = page;
        stopLoading();
    }

    public void stopLoading() {
        loading = false;
        swipe.setRefreshing(false);
    }
}
