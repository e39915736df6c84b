package com.rudni.frame.impl;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.bean.BaseBean;

/** Stand-in for the framework's IRequestView: a screen that gets the answers of its presenter. */
public interface IRequestView {
    void requestSuccess(BaseBean bean, BaseModel.LoadMode loadMode, Object tag, int page);

    void needResertLogin(int code, Object tag);

    void requestFail(Object tag, String msg);
}
