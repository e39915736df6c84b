/*
 * Checks what the application sets up at start: FrameConfig values, the channel name and the
 * session counter. The counter must rise by one when two SettingActivity instances start, and stay
 * there when the first is paused and stopped while the second is still shown.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.rudni.frame.FrameConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartApplicationTest extends AppTestBase {

    @Test
    public void setsUpFrameworkAndCountsSessions() {
        assertEquals("zzqstrategy", FrameConfig.appFolderName);
        assertEquals(30, FrameConfig.readTimeout);
        assertEquals(R.color.theme_color, FrameConfig.swipeRefreshColor);
        assertNotNull(FrameConfig.tokenError);
        assertEquals("DEFAULT", StartApplication.currentChannel);

        // Compared with the current value, since earlier setup may already have counted a session.
        int sessions = StartApplication.sessionCounter;
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("a second screen is the same session", sessions + 1, StartApplication.sessionCounter);
        // Stopping one of two started screens neither ends the session nor counts a new one.
        first.pause().stop();
        assertEquals(sessions + 1, StartApplication.sessionCounter);
    }
}
