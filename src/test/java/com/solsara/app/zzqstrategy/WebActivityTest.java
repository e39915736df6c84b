/*
 * Tests the two web screens: the agreement page shows its title, loads its URL and finishes on
 * back; the ad page loads its URL and on back starts HomeActivity before finishing. Each screen is
 * started through its static start method from settings, then created from the resulting intent
 * with next.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AdvertWebActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgreeWebActivity;
import com.rudni.widget.CustomWebView;

import org.junit.Test;

public class WebActivityTest extends AppTestBase {

    /**
     * Reads the URL from Robolectric's shadow of the WebView inside CustomWebView, which records
     * the last URL loaded.
     */
    private static String loaded(Activity web) {
        return shadowOf(((CustomWebView) web.findViewById(R.id.web_cwv)).getWebViewObj()).getLastLoadedUrl();
    }

    @Test
    public void agreementAndAdvertPagesLoadTheirUrl() {
        Activity setting = start(SettingActivity.class);
        // Title and URL go into the intent that next then uses to build the screen.
        AgreeWebActivity.start(setting, "用户协议", ApiConfig.WebUrls.agreementUrl);
        Activity agreement = next(setting);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(ApiConfig.WebUrls.agreementUrl, loaded(agreement));
        agreement.findViewById(R.id.back_iv).performClick();
        assertTrue(agreement.isFinishing());

        // The ad page is given an empty title.
        AdvertWebActivity.start(setting, "", server.url() + "web/news/n2");
        Activity advert = next(setting);
        assertEquals(server.url() + "web/news/n2", loaded(advert));
        advert.findViewById(R.id.back_iv).performClick();
        // Unlike the agreement page, back on the ad page starts HomeActivity.
        Intent home = shadowOf(advert).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(advert.isFinishing());
    }
}
