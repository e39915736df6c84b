/*
 * Hosts the home tabs. initData requests categories. On a "postCategory" result with data,
 * buildTabs makes a fixed first title plus one per category, with one HomeDataFragment for each,
 * and setupViewPager attaches them to the pager and indicator. The selected page is written to the
 * static currentPosition for the child pages to read. reRequest repeats the category load, and the
 * settings icon opens SettingActivity.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.CategoryPresenter;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.app.bean.CategoryBean;
import com.rudni.frame.base.fragment.FrameRequestFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends FrameRequestFragment {
    /**
     * Static and shared by every page. Set on page selection and read by HomeDataFragment after
     * re-login. Set to 0 when a pager is built.
     */
    public static int currentPosition;
    @BindView(R.id.tablayout)
    DynamicPagerIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Both lists stay null until the first category result arrives, and are replaced on each later
     * one.
     */
    private List<Fragment> fragments = null;
    private List<String> titles = null;
    private CategoryBean category = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getNetErrorView() {
        return R.layout.frame_view_page_neterror1;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    @Override
    protected void initData() {
        ((CategoryPresenter) mPresenter).loadCategory();
    }


    /**
     * The fixed title is inserted at index 0 after the category titles, so category i is at title
     * i+1. For example, categories with cids 5 and 7 give pages (0, "chosen"), (1, "5") and (2,
     * "7").
     */
    private void buildTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < category.data.size(); i++) {
            titles.add(category.data.get(i).name);
        }
        titles.add(0, "推荐");
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(HomeDataFragment.newInstance(i, i == 0 ? "chosen" : category.data.get(i - 1).cid));
        }
    }

    private void setupViewPager() {
        viewpager.setAdapter(new TabLayoutFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        tablayout.setViewPager(viewpager);
        // The limit equals the page count, so the pager keeps every tab alive and each lazily
        // loaded list keeps its state.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);
        // Set directly so the static value matches page 0 even if no selection callback fires for
        // the initial item.
        currentPosition = 0;
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected void reRequest() {
        ((CategoryPresenter) mPresenter).loadCategory();
    }

    @Override
    public void requestSuccess(BaseBean baseBean, BaseModel.LoadMode loadMode, Object requestMethod, int page) {
        switch (requestMethod.toString()) {
            case "postCategory":
                category = (CategoryBean) baseBean;
                // Tabs are built only when the response carries data. Otherwise the pager is left
                // as it was.
                if (category != null
                        && category.data != null) {
                    buildTabs();
                    setupViewPager();
                }
                break;
        }
    }


    @OnClick(R.id.setting_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_iv:
                // Opens SettingActivity with setFinish(false) passed to IntentBuilder.
                new IntentBuilder.ActivityIntentBuilder(mActivity)
                        .setClass(SettingActivity.class)
                        .setFinish(false)
                        .start();
                break;
            default:
                break;
        }
    }
}
