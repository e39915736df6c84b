/*
 * Hosts HomeFragment in content_fl under a white status bar. initData has nothing to do.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.os.Bundle;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.fragment.HomeFragment;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.immersionbar.lib.ImmersionBarHelper;

/**
 * 首页，承载 HomeFragment
 */
public class HomeActivity extends FrameActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the existing HomeFragment by itself.
        // Adding only when there is no saved state keeps a second copy from stacking in
        // content_fl.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_fl, new HomeFragment())
                    .commit();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.color_FFFFFF);
    }

    @Override
    protected void initData() {
    }
}
