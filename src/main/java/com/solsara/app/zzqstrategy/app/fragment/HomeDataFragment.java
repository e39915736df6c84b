/*
 * Shows one tab of the home list. lazyLoad calls initContent, which reads the position and cid
 * arguments, prepares the banner header and item clicks, and requests page 1. Each "getNewsList"
 * result rebuilds the header on the first load and sets image prefix and suffix on the adapter.
 * News items are wrapped as type 2 on tab 0 and type 1 elsewhere, then passed to
 * notifyAdapterStatus. baseUrl and sliders are shared between requestSuccess and the click
 * handlers. Sticky events update like state, and re-login reloads only the tab that
 * HomeFragment.currentPosition marks as current.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.HomeDataPresenter;
import com.solsara.app.zzqstrategy.app.activity.StrategyDetailActivity;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.event.EventDataBean;
import com.rudni.frame.base.FrameQuickHolder;
import com.rudni.frame.base.fragment.FrameSwipeListLazyLoadFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.frame.util.GlideImageUtil;
import com.rudni.pictureselector.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HomeDataFragment extends FrameSwipeListLazyLoadFragment {
    private BGABanner banner;
    /**
     * Replaced from the arguments in initContent and needResertLogin. Tab 0 gets item type 2 and
     * no divider.
     */
    private int position = 0;
    /**
     * The default matches the cid HomeFragment gives tab 0. It is reread from the arguments before
     * each use.
     */
    private String categoryId = "chosen";
    private View headerView;
    private HomeDataAdapter adapter;

    /**
     * Both values go into the arguments bundle, the only source the fragment reads them from
     * later.
     */
    public static HomeDataFragment newInstance(int pos, String cid) {
        HomeDataFragment homeDataFragment = new HomeDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putString("cid", cid);
        homeDataFragment.setArguments(bundle);
        return homeDataFragment;
    }


    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        initContent();
    }

    @Override
    protected int getNetErrorView() {
        return R.layout.frame_view_page_neterror1;
    }

    @Override
    protected BaseQuickAdapter<MultipleHomeDataBean, FrameQuickHolder> setAdapter() {
        // Kept in a field so requestSuccess, the banner and sticky events can reach the list data
        // and headers.
        adapter = new HomeDataAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected void loadMoreListRequest(int page) {
        // Load-more shows the loading state and asks for the given page of the same categoryId.
        loadData(true, page);
    }

    /**
     * Pull-to-refresh passes false for showLoading. Load-more and retry pass true.
     */
    @Override
    protected void onRefreshRequest() {
        loadData(false, 1);
    }

    protected HomeDataPresenter createPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Retry starts again from page 1 with the loading state.
     */
    @Override
    protected void reRequest() {
        loadData(true, 1);
    }

    /**
     * Set from nUrl on each successful response, and empty before the first one. It is prefixed to
     * a nid to build the detail address, so "u/" and nid "42" give "u/42".
     */
    private String baseUrl = "";

    @Override
    public void requestSuccess(BaseBean bean, BaseModel.LoadMode loadMode, Object requestMethod, int currentPage) {
        switch (requestMethod.toString()) {
            case "getNewsList":
                HomeDataBean homeDataBean = (HomeDataBean) bean;
                // A response without data or news returns here, before touching the adapter, so
                // the list is left as it was.
                if (homeDataBean.data == null
                        || homeDataBean.data.news == null) return;
                baseUrl = homeDataBean.data.nUrl;
                String imgPrefix = homeDataBean.data.iUrl;
                // Stays empty when imgStyle is absent, so image URLs are then prefix plus name
                // only.
                String imgSuffix = "";
                if (homeDataBean.data.imgStyle != null) {
                    imgSuffix = homeDataBean.data.imgStyle.t;
                }
                // The header is rebuilt only on FIRST loads. Clearing the headers first keeps
                // repeated first loads from stacking banners.
                if (loadMode == BaseModel.LoadMode.FIRST) {
                    adapter.removeAllHeaderView();
                    // The banner appears only when the first slider has images. Another slider
                    // without images keeps its place and shows the error image. For example,
                    // prefix "p/", image "a.jpg" and suffix "!s" give "p/a.jpg!s".
                    if (homeDataBean.data.slider != null
                            && homeDataBean.data.slider.size() > 0
                            && homeDataBean.data.slider.get(0).imgs != null
                            && homeDataBean.data.slider.get(0).imgs.size() > 0) {
                        // Stored so a banner click can index the same slider. Urls holds one entry
                        // per slider, so banner positions match slider indexes.
                        sliders = homeDataBean.data.slider;
                        List<String> urls = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < homeDataBean.data.slider.size(); i++) {
                            List<String> imgs = homeDataBean.data.slider.get(i).imgs;
                            urls.add(imgs == null || imgs.isEmpty() ? "" : imgPrefix + imgs.get(0) + imgSuffix);
                            titles.add(homeDataBean.data.slider.get(i).title);
                        }
                        adapter.addHeaderView(headerView);
                        setBannerData(banner, urls, titles);
                    } else {
                        // An empty View keeps exactly one header in both branches. The like-event
                        // offset in receiveStickyEvent counts headers.
                        adapter.addHeaderView(new View(mActivity));
                    }
                }
                // Set before notifyAdapterStatus so the new rows bind with the current prefix and
                // suffix.
                adapter.setImageSuffix(imgSuffix);
                adapter.setImagePrefix(imgPrefix);
                List<MultipleHomeDataBean> list = new ArrayList<>();
                for (int i = 0; i < homeDataBean.data.news.size(); i++) {
                    // Tab 0 uses item type 2 and every other tab uses type 1.
                    if (position == 0) {
                        list.add(new MultipleHomeDataBean(2, homeDataBean.data.news.get(i)));
                    } else {
                        list.add(new MultipleHomeDataBean(1, homeDataBean.data.news.get(i)));
                    }
                }
                notifyAdapterStatus(list, loadMode, currentPage);
                break;
        }
    }

    /**
     * Non-zero tabs get a 6dp divider. The header is inflated against mRecyclerView for layout
     * params but not attached; requestSuccess adds it only when sliders have images. Runs from
     * initContent after position is read.
     */
    private void initHeader() {
        if (position != 0) {
            mRecyclerView.addItemDecoration(new RecycleViewDivider(
                    mActivity, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(6f), ContextCompat.getColor(mActivity, R.color.color_F0F2F5)));
        }
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_banner_home,
                mRecyclerView, false);
        banner = headerView.findViewById(R.id.banner_bga);
        setupBanner(banner);
    }

    private void setupBanner(BGABanner banner) {
        // Each banner model is a URL string, loaded with resource disk caching.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                GlideImageUtil.showImage(mActivity, model, itemView, new RequestOptions()
                        .placeholder(R.mipmap.img_loading_error)//占位图
                        .error(R.mipmap.img_loading_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.IMMEDIATE));
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // On a click, the slider at the banner position opens its detail screen. A slider
                // without a category passes a fixed name instead. Nothing happens if sliders was
                // never set.
                categoryId = getArguments().getString("cid");
                if (sliders != null) {
                    if (sliders.get(position).category != null) {
                        StrategyDetailActivity.start(mActivity, "", baseUrl + sliders.get(position).nid, sliders.get(position).nid, sliders.get(position).has_liked == 1, categoryId, position, sliders.get(position).category.name);
                    } else {
                        StrategyDetailActivity.start(mActivity, "", baseUrl + sliders.get(position).nid, sliders.get(position).nid, sliders.get(position).has_liked == 1, categoryId, position, "未知");

                    }
                }
            }
        });
        // The listener is empty, so page changes have no effect here.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private List<HomeDataBean.DataBean.SliderBean> sliders;

    private void setBannerData(BGABanner banner, List<String> urls, List<String> titles) {
        // Auto-play only with more than one image. A single slider stays still.
        banner.setAutoPlayAble(urls.size() > 1);
        banner.setData(R.layout.layout_banner, urls, titles);

    }

    /**
     * Code 1 carries a like-state change. It is applied only when its cid matches this page, and
     * its position indexes the adapter data, after the header.
     */
    @Override
    public void receiveStickyEvent(EventBean event) {
        super.receiveStickyEvent(event);
        switch (event.getCode()) {
            case 1:
                EventDataBean dataBean = (EventDataBean) event.getData();
                categoryId = getArguments().getString("cid");
                // The event is ignored when it has no data or targets another cid. categoryId is
                // reread so the comparison uses this page's argument.
                if (dataBean != null && categoryId.equals(dataBean.getCurrentCid())) {
                    adapter.getData().get(dataBean.getPosition()).bean.has_liked = dataBean.isLike() ? 1 : 0;
                    // The header count is added to convert a data index to an adapter position:
                    // data position 3 with one header refreshes item 4. The payload asks for a
                    // partial rebind.
                    adapter.notifyItemChanged(dataBean.getPosition() + adapter.getHeaderLayoutCount(), "payload");
                }
                break;
        }
    }

    @Override
    public void needResertLogin(int requestCode, Object requestBy) {
        super.needResertLogin(requestCode, requestBy);
        // Every tab receives the re-login, but only the one whose argument position equals the
        // selected page reloads, so hidden tabs do not all request at once.
        position = getArguments().getInt("position");
        if (position == HomeFragment.currentPosition) {
            loadData(true, 1);
        }
    }

    /**
     * The arguments are read first because initHeader needs position for the divider and loadData
     * needs categoryId.
     */
    private void initContent() {
        position = getArguments().getInt("position");
        categoryId = getArguments().getString("cid");
        initHeader();
        adapter.setOnItemClickListener(new HomeDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeDataBean.DataBean.NewsBean bean, int position) {
                categoryId = getArguments().getString("cid");
                if (bean.category != null) {
                    StrategyDetailActivity.start(mActivity, "", baseUrl + bean.nid, bean.nid, bean.has_liked == 1, categoryId, position, bean.category.name);
                } else {
                    StrategyDetailActivity.start(mActivity, "", baseUrl + bean.nid, bean.nid, bean.has_liked == 1, categoryId, position, "未知");
                }
            }
        });

        loadData(true, 1);
    }

    /**
     * Always loads the categoryId field, so a page's requests follow its cid argument.
     */
    private void loadData(boolean showLoading, int page) {
        ((HomeDataPresenter) mPresenter).loadList(showLoading, categoryId, page);
    }
}
