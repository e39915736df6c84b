/*
 * Settings screen with entries for collections, help and feedback, an update check, cache clearing
 * and the user agreement, each routed through onViewClicked to another activity or a dialog. On
 * open, the rows show the installed version and the current image cache size. Clearing the cache
 * asks for confirmation, deletes the Glide caches and the images folder under the app cache, then
 * re-reads the size one second later.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.activity.web.AgreeWebActivity;
import com.solsara.app.zzqstrategy.app.dialog.UpdateVersionDialog;
import com.solsara.app.zzqstrategy.util.TitleBarUtil;
import com.solsara.app.zzqstrategy.util.ToastUtil;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.frame.impl.IRxDelayed;
import com.rudni.frame.impl.ITipsDialog;
import com.rudni.frame.util.GlideImageUtil;
import com.rudni.frame.util.OtherUtil;
import com.rudni.frame.util.RxDelayedUtil;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.IconTextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SettingActivity extends FrameActivity {
    @BindView(R.id.mineCollect_itv)
    IconTextView mineCollectItv;
    @BindView(R.id.helpFeedback_itv)
    IconTextView helpFeedbackItv;
    @BindView(R.id.versionUp_itv)
    IconTextView versionUpItv;
    @BindView(R.id.clearCache_itv)
    IconTextView clearCacheItv;
    @BindView(R.id.agreement_itv)
    IconTextView agreementItv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Empty title over a transparent bar with a white back icon.
        TitleBarUtil.initTitleBar(mContext, "", R.color.c_00000000, R.mipmap.back_white);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarView(R.id.statusBar_view);
    }

    @Override
    protected void initData() {
        String versionName = AppUtils.getAppVersionName();
        // Shows the version with a V prefix, so 1.2.0 becomes V1.2.0, and the cache size as
        // GlideImageUtil reports it.
        versionUpItv.setTitle2Text("V" + versionName);
        clearCacheItv.setTitle2Text(GlideImageUtil.getCacheSize(mContext));
    }

    @OnClick({R.id.mineCollect_itv, R.id.helpFeedback_itv, R.id.versionUp_itv, R.id.clearCache_itv, R.id.agreement_itv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineCollect_itv:// 我的收藏
                MineCollectActivity.start(mContext);
                break;
            case R.id.helpFeedback_itv:// 帮助与反馈
                new IntentBuilder.ActivityIntentBuilder(mContext)
                        .setClass(HelpAndFeedbackActivity.class)
                        .setFinish(false)
                        .start();
                break;
            case R.id.versionUp_itv:// 更新版本
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(mContext);
                // A fresh dialog is created on each tap and starts its own update check.
                updateVersionDialog.checkUpdate(false);
                break;
            case R.id.clearCache_itv:// 清除缓存
                showClearCacheDialog();
                break;
            case R.id.agreement_itv:// 用户协议
                AgreeWebActivity.start(mContext, "用户协议", ApiConfig.WebUrls.agreementUrl);
                break;
        }
    }

    /**
     * 展示清除缓存对话框
     */
    private void showClearCacheDialog() {
        OtherUtil.getTipsDialog(mContext, "确认", "取消", "确认要清除缓存吗？", new ITipsDialog() {
            @Override
            public void onSure(Dialog dialog) {
                dialog.dismiss();
                // Both the Glide caches and the images folder under the app cache directory are
                // cleared, so the size shown afterwards covers only what is left.
                GlideImageUtil.clearImageAllCache(mContext);
                String imagesPath = FrameApplication.getApp().getCacheDir().getPath() + File.separator + "images";
                FileUtils.deleteAllInDir(imagesPath);
                // The size label and toast wait one second, giving the clearing time to take
                // effect before the size is measured again.
                RxDelayedUtil.create(SettingActivity.this)
                        .start(1000, TimeUnit.MILLISECONDS, new IRxDelayed() {
                            @Override
                            public void onComplete() {
                                clearCacheItv.setTitle2Text(GlideImageUtil.getCacheSize(mContext));
                                ToastUtil.showToast("清除成功");
                            }
                        });
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

}
