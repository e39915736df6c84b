/*
 * Collects feedback text, an optional contact and picked images, then submits them through
 * FeedbackPresenter. The add button opens the picker. Each image returned in onActivityResult is
 * compressed by addUploadItem, which appends it to fileList and inserts a thumbnail row. The row's
 * delete icon calls removeUploadItem, which removes both the row and its list entry. Submission
 * checks the text length first. A successful "postFeedBack" response is recorded through
 * ReportUtil and then finishes the activity, and needResertLogin resubmits.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.zelory.compressor.Compressor;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.FeedbackPresenter;
import com.solsara.app.zzqstrategy.util.ToastUtil;
import com.solsara.app.zzqstrategy.util.AppUtil;
import com.solsara.app.zzqstrategy.util.ReportUtil;
import com.rudni.exception.report.ExceptionReporter;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.base.fragment.FrameRequestFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.rudni.frame.util.GlideImageUtil;
import com.rudni.pictureselector.PictureSelector;
import com.rudni.pictureselector.app.bean.LocalMediaBean;
import com.rudni.util.EditTextUtil;
import com.rudni.widget.CustomShapeTextView;
import com.rudni.widget.CustomShapeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends FrameRequestFragment {
    @BindView(R.id.addPic_csv)
    CustomShapeView addPicCsv;
    @BindView(R.id.uploadList_ll)
    LinearLayout uploadListLl;
    @BindView(R.id.submit_cstv)
    CustomShapeTextView submitCstv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    /**
     * Holds the beans in the order they were added. Rows are inserted at index 0, so the row order
     * on screen is the reverse of this list. The list is passed unchanged to the presenter on
     * submit.
     */
    private List<FileInfoBean> fileList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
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
        // Created here rather than at declaration, so initData must run before any picker result
        // reaches addUploadItem.
        fileList=new ArrayList<>();
    }

    @Override
    protected void reRequest() {

    }

    /**
     * Compresses the file, records it and builds a row for it. The same bean is set as the delete
     * icon's tag, which is how removeUploadItem finds the entry to drop. The first constructor
     * argument is always an empty string. The thumbnail is loaded at 60dp with no disk cache.
     */
    private void addUploadItem(File file) {
        File cpFile = compressFile(file);
        FileInfoBean fileInfoBean = new FileInfoBean("", cpFile);
        fileList.add(fileInfoBean);
        LinearLayout itemLinearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_upload, null);
        ImageView photoIv = itemLinearLayout.findViewById(R.id.photo_iv);
        ImageView deleteIv = itemLinearLayout.findViewById(R.id.delete_iv);
        // The tag is the only link from the row back to its fileList entry.
        deleteIv.setTag(fileInfoBean);
        deleteIv.setOnClickListener(v ->
                removeUploadItem(uploadListLl, v));
        // Index 0 puts the newest image first, to the left of any earlier thumbnails.
        uploadListLl.addView(itemLinearLayout, 0);
        GlideImageUtil.showImage(mActivity, cpFile, photoIv, new RequestOptions()
                .placeholder(R.mipmap.img_loading_error)//占位图
                .error(R.mipmap.img_loading_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.IMMEDIATE)
                .override(SizeUtils.dp2px(60f),
                        SizeUtils.dp2px(60f)));
        // Runs after every single add, so it reflects the count at that moment. For example, going
        // from two entries to three hides the add button.
        if (fileList.size() >= 3) {
            addPicCsv.setVisibility(View.GONE);
        } else {
            addPicCsv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parent argument is the delete icon, so its own parent is the whole row to remove. Its
     * tag is the bean to drop from fileList. Going from three entries to two shows the add button
     * again.
     */
    private void removeUploadItem(LinearLayout receiver, View parent) {
        receiver.removeView((View) parent.getParent());
        fileList.remove(parent.getTag());
        if (fileList.size() >= 3) {
            addPicCsv.setVisibility(View.GONE);
        } else {
            addPicCsv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the compressed copy only if it exists on disk and falls back to the original
     * otherwise. An exception is reported through ExceptionReporter and also falls back, so a
     * compression failure never keeps an image out of the list.
     */
    private File compressFile(File file) {
        try {
            Compressor compressor = new Compressor(FrameApplication.getApp());
            File compressedFile = compressor.compressToFile(file);
            if (compressedFile.exists()) {
                return compressedFile;
            }
        } catch (Exception e) {
            ExceptionReporter.report(FrameApplication.getApp(), e);
            return file;
        }
        return file;
    }


    /**
     * One handler serves both bound views. The binding class attaches it with debounced listeners.
     */
    @OnClick({R.id.addPic_csv, R.id.submit_cstv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPic_csv:
                AppUtil.openPictureSelector(this);
                break;
            case R.id.submit_cstv:
                submitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == 88) {
            ArrayList<LocalMediaBean> select = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < select.size(); i++) {
                addUploadItem(new File(select.get(i).getPath()));
            }
        }
    }

    /**
     * Validates only the content field. The contact may be empty and is sent as read. The app
     * version name, channel and the shared fileList go with it to the presenter.
     */
    private void submitFeedback() {
        if (TextUtils.isEmpty(EditTextUtil.getText(contentEt))) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        // Length counts chars, so 9 characters show the toast and 10 pass.
        if (EditTextUtil.getText(contentEt).length() < 10) {
            ToastUtil.showToast("请输入至少10字及以上的反馈内容");
            return;
        }
        ((FeedbackPresenter) mPresenter).postFeedback(EditTextUtil.getText(contentEt), EditTextUtil.getText(contactEt), AppUtils.getAppVersionName(), AppUtil.getChannel(), fileList);
    }


    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void needResertLogin(int requestCode, Object requestBy) {
        super.needResertLogin(requestCode, requestBy);
        submitFeedback();
    }

    @Override
    public void requestSuccess(BaseBean baseBean, BaseModel.LoadMode loadMode, Object requestBy, int page) {
        switch (requestBy.toString()) {
            case "postFeedBack":
                ToastUtil.showToast("反馈成功，感谢您的参与!");
                ReportUtil.recordFeedback(mActivity, EditTextUtil.getText(contentEt), EditTextUtil.getText(contactEt), AppUtils.getAppVersionName(), AppUtil.getChannel());
                mActivity.finish();
                break;
        }
    }
}
