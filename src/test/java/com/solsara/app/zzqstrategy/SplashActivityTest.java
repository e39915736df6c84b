/*
 * Tests the splash screen in three setups: no saved ad, an ad saved on disk, and the remote config
 * that may open a web page. Each test prepares files or server values, then calls AdCache.init
 * before starting SplashActivity, and moves the main looper's clock to fire its timers. Started
 * activities are read back as intents with nextIntent and are not created.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SplashActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AdvertWebActivity;
import com.solsara.app.zzqstrategy.helper.AdCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutAdHomeOpensAfterOneSecond() {
        // Nothing is written under the ad folder here before AdCache.init.
        AdCache.init();
        Activity splash = start(SplashActivity.class);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.skip_tv).getVisibility());
        // At 900 ms nothing has been started; the next 100 ms reaches the one-second mark where
        // home opens.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(nextIntent(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), nextIntent(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void keptAdCountsDownAndOpensItsLink() throws IOException {
        // The ad is two files under filesDir/ad: ad.json holding the link to open and ad.png
        // holding the picture.
        File dir = new File(StartApplication.getApp().getFilesDir(), "ad");
        dir.mkdirs();
        write(new File(dir, "ad.json"), "{\"data\":{\"url\":\"" + server.url() + "web/news/n1\"}}");
        write(new File(dir, "ad.png"), "png");
        AdCache.init();
        Activity splash = start(SplashActivity.class);
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_iv)).getDrawable());
        TextView count = (TextView) splash.findViewById(R.id.countTimer_tv);
        // The countdown starts at 4s and drops by one each second.
        assertEquals("4s", count.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3s", count.getText().toString());

        // Tapping the picture opens the ad's link in AdvertWebActivity.
        splash.findViewById(R.id.splash_iv).performClick();
        Intent advert = nextIntent(splash);
        assertEquals(AdvertWebActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals(server.url() + "web/news/n1", advert.getStringExtra("webUrl"));
        ShadowLooper.idleMainLooper();
        splash.findViewById(R.id.skip_tv).performClick();
        assertEquals(HomeActivity.class.getName(), nextIntent(splash).getComponent().getClassName());
        // Four more seconds would let the countdown run out; no further intent shows that skipping
        // stopped it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull("the countdown opens no second home", nextIntent(splash));
    }

    @Test
    public void remoteConfigOpensItsPageOnlyWhenShowWebIsOne() {
        // Runs first with ShowWeb 1, then with ShowWeb 0.
        for (int showWeb = 1; showWeb >= 0; showWeb--) {
            server.showWeb = showWeb;
            AdCache.init();
            Activity splash = start(SplashActivity.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The page may come before the test looks, and the shadow hands out the latest first.
            Map<String, Intent> opened = new HashMap<>();
            try {
                // Intents are drained into a map keyed by class name, so their order does not
                // matter; the wait ends once both home and the web page have started.
                waitFor(() -> {
                    for (Intent next; (next = nextIntent(splash)) != null; ) {
                        opened.put(next.getComponent().getClassName(), next);
                    }
                    return opened.size() == 2;
                });
            } catch (AssertionError timedOut) {
                // no page for ShowWeb 0
            }
            // Home opens in both cases.
            assertTrue(opened.containsKey(HomeActivity.class.getName()));
            Intent web = opened.get(AdvertWebActivity.class.getName());
            if (showWeb == 1) {
                // With ShowWeb 1 the page opened is the server's configured Url.
                assertEquals(server.webUrl, web.getStringExtra("webUrl"));
            } else {
                assertNull(web);
            }
        }
    }

    /**
     * Writes the text as UTF-8 bytes, replacing any earlier content of the file.
     */
    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("utf-8"));
        }
    }
}
