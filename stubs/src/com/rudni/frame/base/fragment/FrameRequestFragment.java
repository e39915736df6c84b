package com.rudni.frame.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.rudni.frame.R;
import com.rudni.frame.impl.IRequestView;
import com.rudni.frame.mvp.BasePresenter;

/** Stand-in for the framework's FrameRequestFragment: a presenter; a failed request shows the net error view. */
public abstract class FrameRequestFragment extends FrameFragment implements IRequestView {

    protected BasePresenter mPresenter;
    private View errorView;

    @Override
    void onFrameCreate(View root) {
        if (mPresenter == null) mPresenter = setPresenter();
    }

    protected abstract BasePresenter setPresenter();

    protected abstract void reRequest();

    protected int getNetErrorView() {
        return 0;
    }

    @Override
    public void needResertLogin(int code, Object tag) {
    }

    @Override
    public void requestFail(Object tag, String msg) {
        ViewGroup root = (ViewGroup) getView();
        if (getNetErrorView() == 0 || root == null || errorView != null) return;
        errorView = getLayoutInflater().inflate(getNetErrorView(), root, false);
        errorView.findViewById(R.id.frame_retry_tv).setOnClickListener(v -> {//点击重试
            root.removeView(errorView);
            errorView = null;
            reRequest();
        });
        root.addView(errorView);
    }
}
