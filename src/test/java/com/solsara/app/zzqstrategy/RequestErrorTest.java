/*
 * Tests how the app recovers from failed requests: a token the server does not accept, and a
 * server that cannot be reached. The token test clears StartApplication.tokenErrorHandled first,
 * since that static flag outlives a single test. The error test stops the server, waits for the
 * list's retry view, restarts the server and presses retry.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.frame.util.SPInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

public class RequestErrorTest extends AppTestBase {

    @Test
    public void staleTokenRenewsEachTime() {
        StartApplication.tokenErrorHandled = false;
        SPInfoUtil.setToken("stale");
        MineCollectActivity mine = (MineCollectActivity) start(MineCollectActivity.class);
        // The token counts as renewed once the dialog is gone and the stored token is one the
        // server has issued.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && server.tokens.containsValue(SPInfoUtil.getToken()));
        String token = SPInfoUtil.getToken();
        // Two collected articles give the collection screen exactly two rows to wait for.
        server.collection(token).addAll(Arrays.asList("n4", "n5"));

        SPInfoUtil.setToken("stale again");
        // After this event the list is expected to load, which needs the second stale token to be
        // renewed as well.
        mine.receiveStickyEvent(new EventBean(2));
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.frame_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The second renewal hands back the token issued the first time, so the collection stored
        // under it is found.
        assertEquals("the second token error renews too", token, SPInfoUtil.getToken());
    }

    @Test
    public void listShowsTheNetworkErrorAndItsRetryLoads() {
        server.stop();
        Activity home = start(HomeActivity.class);
        waitFor(() -> home.findViewById(R.id.frame_retry_tv) != null);
        // Restarted before the click, so the retry request reaches the server.
        server.start();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.frame_retry_tv).performClick();
        HomeTest.page(home, 0);
        // Once data has loaded, the retry view is no longer in the hierarchy.
        assertNull(home.findViewById(R.id.frame_retry_tv));
    }
}
