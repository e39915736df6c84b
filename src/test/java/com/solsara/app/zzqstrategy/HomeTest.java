/*
 * Robolectric UI tests of the home screen, run against the server that AppTestBase provides as
 * server. page() is the shared entry point: it waits for the ViewPager's adapter, takes the
 * fragment at a position, reads its RecyclerView and waits until that list's HomeDataAdapter holds
 * rows, so no later step looks at an empty page. The first test checks the tab bar built from the
 * server's categories, filtering by category, replacing the pager's fragments and the settings
 * button. The second checks paging, pull-to-refresh and the intents that open an article from a
 * row or a banner slide; RequestErrorTest reuses page() too.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.activity.StrategyDetailActivity;
import com.solsara.app.zzqstrategy.app.adapter.HomeDataAdapter;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.solsara.app.zzqstrategy.app.fragment.HomeDataFragment;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTestBase {

    /**
     * Returns the adapter of the page at this position once it has rows. The fragment's view is
     * read directly, so getItem must hand back the fragment the pager has already attached; a
     * fragment that is not attached has a null getView() and the lookup fails.
     */
    static HomeDataAdapter page(Activity home, int position) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)
                .getView().findViewById(R.id.frame_recycler_view);
        HomeDataAdapter adapter = (HomeDataAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        return adapter;
    }

    /**
     * findViewById returns the first match in the view tree, so with several pages attached this
     * gives one list only, which the paging test takes as the first page's list.
     */
    static RecyclerView list(Activity home) {
        return (RecyclerView) home.findViewById(R.id.frame_recycler_view);
    }

    /** Native graphics measure the titles as a device does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsComeFromTheServer() {
        Activity home = start(HomeActivity.class);
        page(home, 0);
        DynamicPagerIndicator tabs = (DynamicPagerIndicator) home.findViewById(R.id.tablayout);
        String[] titles = {"推荐", "王者荣耀", "原神", "和平精英"};
        // One tab view per title, in the order the server gives the categories.
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // Example: a tab 200 px wide with 20 px of padding on each side leaves 160 px for
            // text, so a title measured at 170 px fails even when the tab itself ends inside the
            // bar.
            assertTrue(titles[i] + " has room for its title in the bar", tab.getRight() <= tabs.getWidth()
                    && tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight() >= tab.getPaint().measureText(titles[i]));
        }
        // Clicking the third tab must move the pager, which the next line checks through
        // getCurrentItem.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        // Every row of a category page belongs to that category and uses item type 1, unlike the
        // first page, whose first row is type 2 (see the second test).
        for (MultipleHomeDataBean item : page(home, 2).getData()) {
            assertEquals("原神", item.bean.category.name);
            assertEquals("rows of a category tab", 1, item.getItemType());
        }

        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        List<Fragment> fresh = new ArrayList<>();
        // New instances, all with cid "chosen", so setFragments has to replace every page.
        for (int i = 0; i < titles.length; i++) fresh.add(HomeDataFragment.newInstance(i, "chosen"));
        ((TabLayoutFragmentPagerAdapter) pager.getAdapter()).setFragments(fresh);
        // Pending main-looper work runs here so the swap has taken effect before isAdded is
        // checked.
        ShadowLooper.idleMainLooper();
        // Index 2 is the current page, so its new fragment is the one that must be attached.
        assertTrue("setFragments shows the new pages", fresh.get(2).isAdded());

        home.findViewById(R.id.setting_iv).performClick();
        // Only the intent is checked; SettingActivity itself is not created.
        assertEquals(SettingActivity.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void newsListPagesRefreshesAndOpensArticles() throws Exception {
        Activity home = start(HomeActivity.class);
        HomeDataAdapter adapter = page(home, 0);
        RecyclerView list = list(home);
        // The first load gives 10 rows; the load-more step below expects 20.
        assertEquals(10, adapter.getData().size());
        assertEquals(2, adapter.getData().get(0).getItemType());
        assertEquals("banner header", 1, adapter.getHeaderLayoutCount());
        // The banner view's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.banner_bga)).getChildAt(0);
        assertEquals("a slide without a picture keeps its place", 3, banner.getAdapter().getCount());

        // Scrolling to the last row should trigger load-more, which appends the next page: 10 + 10
        // = 20 rows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 20);
        // Scrolling back and letting 100 ms pass lays out the top rows again, so a view holder
        // exists at position 2 for the click further down.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.frame_swipe_refresh);
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and its
        // onRefresh is called directly in place of a swipe gesture; a support library without that
        // field makes getDeclaredField throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads the first page and replaces the 20 rows with 10.
        waitFor(() -> adapter.getData().size() == 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // With one header, adapter position 0 is the banner, position 1 is data index 0 and
        // position 2 is data index 1, which is why the nid below is read from index 1.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent article = nextIntent(home);
        assertEquals(StrategyDetailActivity.class.getName(), article.getComponent().getClassName());
        String nid = adapter.getData().get(1).bean.nid;
        assertEquals(nid, article.getStringExtra("nid"));
        // The article URL is the server base, then "web/news/", then the nid.
        assertEquals(server.url() + "web/news/" + nid, article.getStringExtra("webUrl"));

        // The first banner slide is expected to link to news n5.
        banner.getChildAt(0).performClick();
        assertEquals(server.url() + "web/news/n5", nextIntent(home).getStringExtra("webUrl"));
    }
}
