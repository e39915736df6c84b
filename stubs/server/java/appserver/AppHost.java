package appserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host the app runs in here: Robolectric plays the device. Starts the server stand-in on
 * 127.0.0.1, points AppConfig at it and starts the app from its launcher activity until the home
 * screen shows, printing what each screen shows. Run: mvn test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Starts the server once and points AppConfig at it. AppConfig is read once, so this must run
     * before the application is created (in a @BeforeClass).
     */
    @BeforeClass
    public static void startServer() {
        AppServer server = AppServer.get();
        System.setProperty("app.url", server.url());
        System.setProperty("app.configUrl", server.url() + "getAppConfig.php?appid=APP_ID_PLACEHOLDER");
    }

    /**
     * Idles the main looper until the condition holds: answers come from background threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Starts the activity the last one started, as the system would.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash;
        try {
            splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        System.out.println("screen: " + splash.getClass().getSimpleName() + ", skip shown: "
                + (splash.findViewById(R.id.skip_tv).getVisibility() == View.VISIBLE));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity home = next(splash);
        ViewPager pager = home.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        System.out.println("screen: " + home.getClass().getSimpleName());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("  tab: " + pager.getAdapter().getPageTitle(i));
        }
        RecyclerView list = pager.findViewById(R.id.frame_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            System.out.println("  news: " + ((MultipleHomeDataBean) item).bean.title);
        }
    }
}
