/*
 * Builds a two-tab screen. init sets the title bar, whose back button finishes the activity.
 * initData creates the help and feedback fragments and passes them, with their tab titles, to a
 * pager adapter. It then binds the indicator to the same ViewPager, so tabs and pages stay in
 * step.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.app.fragment.FeedbackFragment;
import com.solsara.app.zzqstrategy.app.fragment.HelpFragment;
import com.solsara.app.zzqstrategy.util.TitleBarUtil;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 帮助与反馈：帮助中心、意见反馈两个标签
 */
public class HelpAndFeedbackActivity extends FrameActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleBarUtil.initTitle(mContext, "帮助与反馈");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.color_FFFFFF);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HelpFragment());
        fragments.add(new FeedbackFragment());
        ViewPager viewpager = findViewById(R.id.viewpager);
        // The fragment list and the title list pair up by index, so feedback is page 1. A new tab
        // must be added to both lists at the same position.
        viewpager.setAdapter(new TabLayoutFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("帮助中心", "意见反馈")));
        ((DynamicPagerIndicator) findViewById(R.id.tablayout)).setViewPager(viewpager);
    }
}
