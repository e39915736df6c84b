/*
 * Covers collecting. From an article reached through the home feed, toggling collect must update
 * the server's set for the device token and the home row's has_liked. In My Collection, edit mode,
 * multi-select delete and un-collecting from an article must each shrink the list.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.app.adapter.MineCollectAdapter;
import com.rudni.frame.util.SPInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CollectTest extends AppTestBase {

    private static Activity article(Activity from, View row) {
        row.performClick();
        return next(from);
    }

    /**
     * Waits until the list holds size items and the loading dialog has closed. It then runs queued
     * main-thread work briefly, so rows are laid out before the test clicks them.
     */
    private static MineCollectAdapter collected(Activity mine, int size) {
        MineCollectAdapter adapter = (MineCollectAdapter) ((RecyclerView) mine.findViewById(R.id.frame_recycler_view)).getAdapter();
        waitFor(() -> adapter.getData().size() == size && !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return adapter;
    }

    @Test
    public void articleCollectsAndTheHomeRowFollows() {
        Activity home = start(HomeActivity.class);
        HomeDataAdapter rows = HomeTest.page(home, 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The row at adapter position 1 is the one whose data index is 0, as the nid lookup below
        // assumes.
        Activity detail = article(home, HomeTest.list(home).findViewHolderForAdapterPosition(1).itemView);
        CheckBox collect = (CheckBox) detail.findViewById(R.id.collect_cb);
        String nid = rows.getData().get(0).bean.nid;

        detail.findViewById(R.id.collect_ll).performClick();
        waitFor(collect::isChecked);
        assertTrue(server.collection(SPInfoUtil.getToken()).contains(nid));
        // has_liked changes without reloading the home page, so the like event has to reach the
        // open home list.
        assertEquals("event 1 reaches the home row", 1, rows.getData().get(0).bean.has_liked);

        // Draining the looper lifts the click debounce before the second tap; without it the
        // un-collect click would be ignored.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.collect_ll).performClick();
        waitFor(() -> !collect.isChecked());
        assertFalse(server.collection(SPInfoUtil.getToken()).contains(nid));
        assertEquals(0, rows.getData().get(0).bean.has_liked);
    }

    @Test
    public void myCollectionEditsDeletesAndReloadsAfterAnArticle() {
        Activity mine = start(MineCollectActivity.class);
        // With an empty server set, the edit button only answers with a toast.
        collected(mine, 0);
        TextView edit = (TextView) mine.findViewById(R.id.other_tv);
        edit.performClick();
        assertEquals("暂无可编辑数据哦!", ShadowToast.getTextOfLatestToast());

        // Seeding the server and starting a fresh activity makes the list load three entries.
        server.collection(SPInfoUtil.getToken()).addAll(Arrays.asList("n1", "n2", "n3"));
        mine = start(MineCollectActivity.class);
        MineCollectAdapter adapter = collected(mine, 3);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.frame_recycler_view);
        mine.findViewById(R.id.other_tv).performClick();
        assertEquals("取消", ((TextView) mine.findViewById(R.id.other_tv)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.operation_ll).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // In edit mode, row clicks select items: two clicks leave two selected.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, adapter.selectedItems.size());
        ShadowLooper.idleMainLooper();
        // Confirming the dialog deletes the two selected items. 3 - 2 leaves one on the server and
        // in the list, and the operation bar hides.
        mine.findViewById(R.id.delete_cstv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        collected(mine, 1);
        assertEquals(1, server.collection(SPInfoUtil.getToken()).size());
        assertEquals(View.GONE, mine.findViewById(R.id.operation_ll).getVisibility());

        // The remaining row opens an article already marked collected. Un-collecting there must
        // make the still-open My Collection reload to empty.
        Activity detail = article(mine, list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(((CheckBox) detail.findViewById(R.id.collect_cb)).isChecked());
        detail.findViewById(R.id.collect_ll).performClick();
        collected(mine, 0);
        assertTrue("event 2 reloads my collection", server.collection(SPInfoUtil.getToken()).isEmpty());
    }
}
