package com.rudni.frame.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.rudni.frame.FrameConfig;
import com.rudni.frame.impl.IRequestView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.rudni.frame.request.RxAPIManager;

import java.util.List;
import java.util.Map;

/** Stand-in for the framework's BasePresenter: sends the view's requests, hands it the answers (200 ok, 401 token error). */
public class BasePresenter {

    protected IRequestView mView;

    public BasePresenter(IRequestView view) {
        mView = view;
    }

    protected void request(Object tag, String url, Map<String, String> params, List<FileInfoBean> files,
                           Class<? extends BaseBean> cls, boolean show, int page) {
        Activity activity = mView instanceof Activity ? (Activity) mView : ((Fragment) mView).getActivity();
        BaseModel.LoadMode mode = page > 1 ? BaseModel.LoadMode.MORE : show ? BaseModel.LoadMode.FIRST : BaseModel.LoadMode.REFRESH;
        ProgressDialog dialog = show && activity != null ? ProgressDialog.show(activity, null, "加载中...") : null;
        RxAPIManager.getManager().add(activity, BaseModel.request(url, params, files, cls, (call, bean, error) -> {
            if (activity == null || activity.isDestroyed()) return;
            if (dialog != null) dialog.dismiss();
            if (call.isCanceled()) return;//取消的请求没有回调
            if (bean == null) {
                mView.requestFail(tag, error);
            } else if (bean.code == 200) {
                onSuccess(bean, mode, tag, page);
            } else if (bean.code == 401) {
                if (FrameConfig.tokenError != null) FrameConfig.tokenError.onCallBack(activity, bean.code, tag);
                mView.needResertLogin(bean.code, tag);
            } else {
                mView.requestFail(tag, bean.msg);
            }
        }));
    }

    protected void onSuccess(BaseBean bean, BaseModel.LoadMode mode, Object tag, int page) {
        mView.requestSuccess(bean, mode, tag, page);
    }
}
