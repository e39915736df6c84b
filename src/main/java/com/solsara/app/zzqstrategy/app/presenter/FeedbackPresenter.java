/*
 * Submits feedback as one form with content, contact, app version and channel fields. The picked
 * files travel alongside through send's file list. The reply is checked only as a plain BaseBean
 * under the tag postFeedBack, with the loading indicator shown.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.rudni.frame.impl.IRequestView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends AppPresenter {

    public FeedbackPresenter(IRequestView view) {
        super(view);
    }

    /**
     * 意见反馈，图片随表单上传
     */
    public void postFeedback(String content, String contact, String version, String channel, List<FileInfoBean> files) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("version", version);
        params.put("channel", channel);
        send("postFeedBack", ApiConfig.feedbackUrl, params, files, BaseBean.class, true, 1);
    }
}
