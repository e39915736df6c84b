/*
 * onCreate sets the layout, binds views, then runs onFrameCreate, init and initData in that order;
 * onDestroy unregisters, cancels this activity's requests and unbinds.
 */
package com.rudni.frame.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rudni.frame.FrameConfig;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.frame.request.RxAPIManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Stand-in for the framework's FrameActivity: layout, view binding, init() then initData(), EventBus. */
public abstract class FrameActivity extends FragmentActivity {

    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (FrameConfig.immersionBarEnabled) initImmersionBar();
        onFrameCreate();
        init(savedInstanceState);
        initData();
        if (isRegisterEventBus()) EventBus.getDefault().register(this);
    }

    void onFrameCreate() {//子类在 init() 前的准备
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    public void initImmersionBar() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStickyEvent(EventBean bean) {
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) EventBus.getDefault().unregister(this);
        RxAPIManager.getManager().cancel(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
