/*
 * Shows a strategy article in a web view and lets the user like or unlike it through
 * StrategyDetailPresenter. start puts the title, URL, ids, like flag, list position and game name
 * into extras. init reads them back and sets the checkbox, then initData loads the URL and logs a
 * statistics event. Clicking the collect row calls toggleLike. When the presenter reports a
 * postLike success, the checkbox is flipped and an EventBus event announces the new like state.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.StrategyDetailPresenter;
import com.solsara.app.zzqstrategy.app.bean.event.EventDataBean;
import com.solsara.app.zzqstrategy.util.Statistics;
import com.rudni.frame.base.activity.FrameRequestActivity;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.immersionbar.lib.ImmersionBarHelper;
import com.rudni.util.IntentBuilder;
import com.rudni.widget.CustomWebView;

import org.greenrobot.eventbus.EventBus;

public class StrategyDetailActivity
    extends FrameRequestActivity {
  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.web_cwv)
  CustomWebView webCwv;
  @BindView(R.id.collect_cb)
  CheckBox collectCb;
  @BindView(R.id.collect_ll)
  LinearLayout collectLl;
  private String webTitle = "";
  private String webUrl = "";
  private boolean isLike = false;
  private String currentCid = "";
  private String nid = "";
  private String gameName = "";
  private int position;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_strategy_detail;
  }

  @Override
  protected BasePresenter setPresenter() {
    return newPresenter();
  }

  /**
   * The keys used here must match the ones init reads, and the transition runs without animation.
   */
  public static void start(Activity activity, String webTitle, String webUrl, String nid, boolean isLike, String currentCid, int position, String gameName) {
    Bundle bundle = new Bundle();
    bundle.putString("webTitle", webTitle);
    bundle.putString("webUrl", webUrl);
    bundle.putBoolean("isLike", isLike);
    bundle.putString("currentCid", currentCid);
    bundle.putString("nid", nid);
    bundle.putInt("position", position);
    bundle.putString("gameName", gameName);
    new IntentBuilder.ActivityIntentBuilder(activity).setClass(StrategyDetailActivity.class)
        .setAnimated(false).setBundle(bundle).start();
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    webTitle = getIntent().getStringExtra("webTitle");
    webUrl = getIntent().getStringExtra("webUrl");
    // If the extra is missing, the field's starting value of false is used.
    isLike = getIntent().getBooleanExtra("isLike", isLike);
    currentCid = getIntent().getStringExtra("currentCid");
    nid = getIntent().getStringExtra("nid");
    position = getIntent().getIntExtra("position", 0);
    gameName = getIntent().getStringExtra("gameName");

    collectCb.setChecked(isLike);
  }

  @Override
  public void initImmersionBar() {
    ImmersionBarHelper.with(this).statusBarColor(R.color.color_FFFFFF);
  }

  @Override
  protected void initData() {
    webCwv.load(webUrl, null, new CustomWebView.OnDownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

      }
    });

    Statistics.onEvent(mContext, "USER_001", gameName);
  }

  @Override
  protected void reRequest() {

  }

  @Override
  protected void onDestroy() {
    webCwv.release();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back first steps through the web view's own history. Only when no page is left does it
      // finish the activity, and the key event then still goes on to the superclass.
      if (webCwv.getWebViewObj().canGoBack()) {
        webCwv.getWebViewObj().goBack();
        return true;
      } else
        finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  protected StrategyDetailPresenter newPresenter() {
    return new StrategyDetailPresenter(this);
  }

  @Override
  public void needResertLogin(int code, Object tag) {
    super.needResertLogin(code, tag);
    // After the superclass has handled this callback, the like request is sent again.
    toggleLike();
  }

  @Override
  public void requestSuccess(BaseBean bean, BaseModel.LoadMode loadMode, Object tag, int page) {
    switch (tag.toString()) {
      case "postLike":
        // The new state is the opposite of what the checkbox showed, not of isLike. Both are set
        // together, so a checked box becomes isLike false and unchecked.
        if (collectCb.isChecked()) {
          isLike = false;
          collectCb.setChecked(false);
        } else {
          isLike = true;
          collectCb.setChecked(true);
        }

        // If the caller passed a currentCid, event 1 carries the position, the new like state and
        // that id. Otherwise event 2 is posted with no data.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("currentCid"))) {
          EventDataBean data = new EventDataBean(position, isLike, currentCid);
          EventBus.getDefault().post(new EventBean(1, data));
        } else {
          EventBus.getDefault().post(new EventBean(2));
        }
        break;
    }
  }

  @OnClick({R.id.back_iv, R.id.collect_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.collect_ll:
        toggleLike();
        break;
    }
  }

  private void toggleLike() {
    // Sends -1 to remove an existing like and 1 to add one, chosen by isLike rather than by the
    // checkbox. Only adding a like logs the USER_002 statistic. The checkbox changes only later,
    // when requestSuccess runs.
    if (isLike) {
      ((StrategyDetailPresenter) mPresenter).postLike(-1, nid);
    } else {
      ((StrategyDetailPresenter) mPresenter).postLike(1, nid);
      Statistics.onEvent(mContext, "USER_002", gameName);
    }
  }
}
