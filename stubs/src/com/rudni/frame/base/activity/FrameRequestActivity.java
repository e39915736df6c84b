/*
 * Creates the presenter before init(); requestFail adds at most one retry view, and a click on it
 * removes the view and calls reRequest.
 */
package com.rudni.frame.base.activity;

import android.view.View;
import android.view.ViewGroup;

import com.rudni.frame.R;
import com.rudni.frame.impl.IRequestView;
import com.rudni.frame.mvp.BasePresenter;

/** Stand-in for the framework's FrameRequestActivity: a presenter; a failed request shows the net error view. */
public abstract class FrameRequestActivity extends FrameActivity implements IRequestView {

    protected BasePresenter mPresenter;
    private View errorView;

    @Override
    void onFrameCreate() {
        mPresenter = setPresenter();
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
        if (getNetErrorView() == 0 || errorView != null) return;
        ViewGroup content = findViewById(android.R.id.content);
        errorView = getLayoutInflater().inflate(getNetErrorView(), content, false);
        errorView.findViewById(R.id.frame_retry_tv).setOnClickListener(v -> {//点击重试
            content.removeView(errorView);
            errorView = null;
            reRequest();
        });
        content.addView(errorView);
    }
}
