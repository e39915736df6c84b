/*
 * Tests the settings screen: the version and cache-size rows, clearing the cache, the rows that
 * open other screens, and the version check against the server's newest version. title2 reads a
 * row's value text, and opens clicks a row and returns the class name of the activity it started.
 * The version test raises newestVersionCode and newestVersionName on the server and puts them back
 * in a finally block, so later tests still see the app as up to date.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.activity.HelpAndFeedbackActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgreeWebActivity;
import com.rudni.widget.IconTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SettingActivityTest extends AppTestBase {

    /**
     * The row's last child is taken as its value text, such as the version or the cache size.
     */
    private static String title2(Activity activity, int id) {
        IconTextView row = (IconTextView) activity.findViewById(id);
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    private static String opens(Activity activity, int id) {
        // Main-looper work left by an earlier step runs before the click.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        Intent intent = nextIntent(activity);
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsVersionClearsCacheAndOpensItsRows() throws IOException {
        // Glide keeps the first context it gets: an earlier test's late row must not bind it to its app
        Glide.tearDown();
        Glide.get(StartApplication.getApp());
        // A 2048-byte file in Glide's disk cache folder should show as 2048 / 1024 = 2.0KB in the
        // cache row.
        File cache = new File(StartApplication.getApp().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "image"))) {
            out.write(new byte[2048]);
        }
        Activity setting = start(SettingActivity.class);
        assertEquals("V1.0.0", title2(setting, R.id.versionUp_itv));
        assertEquals("2.0KB", title2(setting, R.id.clearCache_itv));

        // The click opens a confirm dialog; clearing starts only after its positive button.
        setting.findViewById(R.id.clearCache_itv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !new File(cache, "image").exists());
        // One second of looper time lets the toast and the refreshed size text come through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // An emptied cache shows 0.0B.
        assertEquals("0.0B", title2(setting, R.id.clearCache_itv));

        assertEquals(MineCollectActivity.class.getName(), opens(setting, R.id.mineCollect_itv));
        assertEquals(HelpAndFeedbackActivity.class.getName(), opens(setting, R.id.helpFeedback_itv));
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.agreement_itv).performClick();
        Intent agreement = nextIntent(setting);
        assertEquals(AgreeWebActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement row passes the agreement URL from ApiConfig as webUrl.
        assertEquals(ApiConfig.WebUrls.agreementUrl, agreement.getStringExtra("webUrl"));
    }

    @Test
    public void versionCheckOffersANewerVersionOrSaysThisIsTheNewest() {
        Activity setting = start(SettingActivity.class);
        setting.findViewById(R.id.versionUp_itv).performClick();
        // With the server's version equal to the app's, the only result is the up-to-date toast.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // One version code above the app's makes the server report a newer version.
        server.newestVersionCode = AppBuildConfig.versionCode + 1;
        server.newestVersionName = "1.0.1";
        try {
            ShadowLooper.idleMainLooper();
            setting.findViewById(R.id.versionUp_itv).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Still one toast: a newer version brings up a dialog and adds no toast.
            assertTrue(ShadowToast.shownToastCount() == 1);
        } finally {
            server.newestVersionCode = AppBuildConfig.versionCode;
            server.newestVersionName = AppBuildConfig.versionName;
        }
    }
}
