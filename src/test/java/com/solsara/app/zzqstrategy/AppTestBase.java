/*
 * Base for Robolectric tests of the app against AppServer. The server starts once per class, is
 * restarted and emptied before each test, and the main looper is drained after each test. The
 * helpers start an activity through its full lifecycle, follow navigation and wait on conditions
 * through AppHost.
 */
package com.solsara.app.zzqstrategy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import appserver.AppHost;
import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The app against the server stand-in: the server starts before the first application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
        server = AppServer.get();
    }

    @Before
    public void resetServer() {
        // Clearing collections, feedbacks and records after start gives every test empty server
        // state, whatever order the tests run in.
        server.start();
        server.collections.clear();
        server.feedbacks.clear();
        server.records.clear();
    }

    /**
     * Runs what the test left queued, such as ButterKnife's re-enabling of clicks.
     */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        // setup() drives create, start, post-create, resume and visible, so the returned activity
        // already has its layout and its first loads started.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static Activity next(Activity from) {
        return AppHost.next(from);
    }

    protected static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void waitFor(BooleanSupplier condition) {
        AppHost.waitFor(condition);
    }
}
