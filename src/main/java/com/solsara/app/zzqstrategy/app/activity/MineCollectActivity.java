/*
 * Shows the user's collected news items as a list and lets them delete several at once. Pages are
 * requested through CollectPresenter. requestSuccess routes each reply by its tag: a list reply
 * refreshes the adapter and the URL parts used for links and images, while a delete reply reloads
 * page one. The other_tv title button toggles an edit mode that shows the operation bar and tells
 * the adapter to allow selection. The delete button asks for confirmation, then sends the selected
 * ids as one request. Every list load leaves edit mode, so a selection never survives a reload.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.CollectPresenter;
import com.solsara.app.zzqstrategy.app.adapter.MineCollectAdapter;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.util.TitleBarUtil;
import com.solsara.app.zzqstrategy.util.ToastUtil;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.base.activity.FrameSwipeListActivity;
import com.rudni.frame.impl.ITipsDialog;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.frame.util.OtherUtil;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.pictureselector.widget.RecycleViewDivider;
import com.rudni.util.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends FrameSwipeListActivity {

    private MineCollectAdapter adapter;
    @BindView(R.id.operation_ll)
    LinearLayout operationLl;
    @BindView(R.id.other_tv)
    TextView otherTv;
    /**
     * Whether the list is in selection mode; toggleEditMode flips it and keeps the title text, the
     * operation bar and the adapter in step with it.
     */
    private boolean editMode = false;
    /**
     * Prefix for detail page links, taken from nUrl in the latest list reply. It stays empty until
     * a list has loaded, so an item opened before then gets only its nid as the link.
     */
    private String baseUrl = "";

    @Override
    protected BasePresenter setPresenter() {
        // Goes through createPresenter so the presenter can be swapped by overriding; loadList and
        // deleteSelected cast mPresenter to CollectPresenter, so whatever is returned must be one.
        return createPresenter();
    }

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException; the bundle carries no extras.
        new IntentBuilder.ActivityIntentBuilder((Activity) context)
                .setClass(MineCollectActivity.class)
                .setBundle(bundle)
                .setFinish(false)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected int getNetErrorView() {
        return R.layout.frame_view_page_neterror1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleBarUtil.initTitleBar(mContext, "我的收藏", R.color.color_FFFFFF);
        otherTv.setVisibility(View.VISIBLE);
        otherTv.setText("编辑");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this).statusBarColor(R.color.color_FFFFFF);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is switched off on this screen, and items are separated by a 6dp divider
        // in the list background colour.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(6.0F), ContextCompat.getColor(mContext, R.color.color_F0F2F5)));
        adapter.setOnItemActionListener(new MineCollectAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(HomeDataBean.DataBean.NewsBean newsBean, int position) {// 查看详情
                // Items without a category open the detail page with the fallback label instead of
                // failing on category.name; has_liked equal to 1 is passed on as a liked flag.
                if (newsBean.category != null) {
                    StrategyDetailActivity.start(mContext, "", baseUrl + newsBean.nid, newsBean.nid, newsBean.has_liked==1, "", position, newsBean.category.name);
                } else {
                    StrategyDetailActivity.start(mContext, "", baseUrl + newsBean.nid, newsBean.nid, newsBean.has_liked==1, "", position, "未知");
                }
            }

            @Override
            public void onItemSelect(HomeDataBean.DataBean.NewsBean newsBean, int position) {// 选择

            }
        });
        // The first page loads, with the loading dialog, as soon as the list is set up.
        loadList(true, 1);
    }

    /**
     * Every list request goes through here: isShowLoadingDialog chooses whether the presenter
     * shows its loading dialog, and reloads always pass page 1 while load-more passes the next
     * page number.
     */
    private void loadList(boolean isShowLoadingDialog, int pageNo) {
        ((CollectPresenter) mPresenter).getNewsList(isShowLoadingDialog, pageNo);
    }

    @OnClick({R.id.delete_cstv, R.id.other_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_cstv:
                showDeleteDialog();
                break;
            case R.id.other_tv:
                // 是否有数据
                if (adapter.getData().size() == 0) {
                    ToastUtil.showToast("暂无可编辑数据哦!");
                    return;
                }
                toggleEditMode();
                break;
        }
    }

    @Override
    protected BaseQuickAdapter<HomeDataBean.DataBean.NewsBean, FrameQuickHolder> setAdapter() {
        // The adapter is kept in a field because the click handlers, edit mode and deletion all
        // use it directly.
        adapter = new MineCollectAdapter(mContext);
        return adapter;
    }

    @Override
    protected void loadMoreListRequest(int pageNo) {
        loadList(true, pageNo);
    }

    @Override
    protected void onRefreshRequest() {
        loadList(false, 1);
    }

    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected void reRequest() {
        loadList(true, 1);
    }

    @Override
    public void receiveStickyEvent(EventBean bean) {
        super.receiveStickyEvent(bean);
        // A sticky event with code 2 reloads the list from page 1.
        if (bean.getCode() == 2) {
            loadList(true, 1);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void needResertLogin(int code, Object tag) {
        super.needResertLogin(code, tag);
        // The tag names the request that needed a fresh login, and that request is repeated: a
        // delete is resent from the current selection, and a list load restarts at page 1. A null
        // tag would throw on toString.
        switch (tag.toString()) {
            case "postLike":
                deleteSelected();
                break;
            case "getNewsList":
                loadList(true, 1);
                break;
        }
    }

    @Override
    public void requestSuccess(BaseBean bean, BaseModel.LoadMode loadMode, Object tag, int pageNo) {
        switch (tag.toString()) {
            case "getNewsList":
                HomeDataBean homeDataBean = (HomeDataBean) bean;
                if (homeDataBean.data != null && homeDataBean.data.news != null) {
                    // nUrl, iUrl and imgStyle.t are stored before the items are handed to the
                    // adapter, so the adapter builds image URLs from this same reply; a missing
                    // imgStyle gives an empty suffix.
                    baseUrl = homeDataBean.data.nUrl;
                    String iUrl = homeDataBean.data.iUrl;
                    String ts = homeDataBean.data.imgStyle != null ? homeDataBean.data.imgStyle.t : "";
                    adapter.setImageSuffix(ts);
                    adapter.setImagePrefix(iUrl);
                    notifyAdapterStatus(homeDataBean.data.news, loadMode, pageNo);
                }
                // Setting editMode to true and then toggling always ends outside edit mode with
                // the operation bar hidden, even when the reply had no items.
                editMode = true;
                toggleEditMode();
                break;
            case "postLike":
                // After a delete succeeds, the list is loaded again from page 1 so the removed
                // items disappear.
                loadList(true, 1);
                break;
        }
    }

    private void toggleEditMode() {
        if (editMode) {
            otherTv.setText("编辑");
            operationLl.setVisibility(View.GONE);
            editMode = false;
            adapter.setEditMode(editMode);
        } else {
            otherTv.setText("取消");
            operationLl.setVisibility(View.VISIBLE);
            editMode = true;
            adapter.setEditMode(editMode);
        }
    }

    private void showDeleteDialog() {
        OtherUtil.getTipsDialog(mContext, "确认", "取消", "确认要删除吗？", new ITipsDialog() {
            @Override
            public void onSure(Dialog dialog) {
                dialog.dismiss();
                deleteSelected();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void deleteSelected() {
        // Joins the ids of the selected items with commas; for example, nids 12, 34 and 56 give
        // "12,34,56". With nothing selected, the request is sent with an empty string.
        StringBuffer nids = new StringBuffer();
        // The selection is copied into a list before the loop, so the ids follow that collection's
        // iteration order.
        List<HomeDataBean.DataBean.NewsBean> newsBeans = new ArrayList<HomeDataBean.DataBean.NewsBean>(adapter.selectedItems);
        for (int i = 0; i < newsBeans.size(); i++) {
            if (i == newsBeans.size() - 1) {
                nids.append(newsBeans.get(i).nid);
            } else {
                nids.append(newsBeans.get(i).nid);
                nids.append(",");
            }
        }
        ((CollectPresenter) mPresenter).postLike(-1, nids.toString());
    }

}
