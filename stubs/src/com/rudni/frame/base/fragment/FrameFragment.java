/*
 * onCreateView inflates the layout into a new FrameLayout, binds it, then runs onFrameCreate and
 * init; onViewCreated runs initData and registers with EventBus once; onDestroy unregisters and
 * unbinds.
 */
package com.rudni.frame.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rudni.frame.mvp.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Stand-in for the framework's FrameFragment: layout in a FrameLayout wrapper, binding, init() then initData(). */
public abstract class FrameFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(mActivity);//错误页可以盖在上面
        inflater.inflate(getLayoutId(), root, true);
        unbinder = ButterKnife.bind(this, root);
        onFrameCreate(root);
        init(savedInstanceState);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (immersionBarEnabled()) initImmersionBar();
        initData();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void onFrameCreate(View root) {//子类在 init() 前的准备
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    public boolean immersionBarEnabled() {
        return true;
    }

    public void initImmersionBar() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStickyEvent(EventBean bean) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
