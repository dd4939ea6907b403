/*
 * Exercises the home tab of MainActivity and the older IndexFragment hosted in a bare
 * FragmentActivity. ProductLists is used to read product ids, scroll, load more and pull to
 * refresh. The server's product list pages by ten: the first load shows 10, load-more brings 20
 * and then 25, and the next page is empty, which shows the end view. A pull resets paging, so the
 * next load-more returns ids from 100011 again. Launched screens are taken one at a time with
 * nextStarted, so each check reads the intent started by the click just before it.
 */
package com.lq.hsyhq.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.view.JiaoChengActivity;
import com.lq.hsyhq.view.MyWebViewActivity;
import com.lq.hsyhq.view.ProductActivity;
import com.lq.hsyhq.view.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lq.hsyhq.ProductLists.endShown;
import static com.lq.hsyhq.ProductLists.loadMoreTo;
import static com.lq.hsyhq.ProductLists.loadMoreToEnd;
import static com.lq.hsyhq.ProductLists.pids;
import static com.lq.hsyhq.ProductLists.pull;
import static com.lq.hsyhq.ProductLists.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab (New_IndexFragment in MainActivity) and the older IndexFragment in a host. */
public class HomeTest extends AppTestCase {

    /**
     * Searches every attached fragment rather than fragment_container, and fails the test with an
     * AssertionError when none is a New_IndexFragment.
     */
    private static New_IndexFragment home(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof New_IndexFragment) {
                return (New_IndexFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    /**
     * Extras are checked by position: the i-th expected value must sit under the key
     * String.valueOf(i). For example, the tutorial title goes under "0" and its URL under "1".
     * Extras not listed are not checked.
     */
    private static void assertOpened(FragmentActivity host, Class<?> screen, String... extras) {
        Intent intent = nextStarted(host);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i++) {
            assertEquals(extras[i], intent.getStringExtra(String.valueOf(i)));
        }
    }

    /**
     * Trade links leave the app as an ACTION_VIEW intent whose data is the server base URL
     * followed by the given path, not as an intent for an app component.
     */
    private static void assertTrade(FragmentActivity host, String path) {
        Intent intent = nextStarted(host);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.baseUrl() + path, intent.getDataString());
    }

    @Test
    public void homeShowsServerContentPagesUntilEmptyPageAndRefreshRestartsPaging() {
        MainActivity main = start(MainActivity.class);
        New_IndexFragment home = home(main);
        // Waits for all four asynchronous loads together: the first product page, the banners, the
        // eight menu cells, and click listeners on the image entries.
        waitFor(() -> pids(home.recycler_view).size() == 10 && home.banners != null
                && home.meun_gridview.getCount() == 8 && home.imageView_3.hasOnClickListeners());
        assertFalse(home.refresh_view.isRefreshing());
        assertEquals(3, ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(home.imageView_1.hasOnClickListeners() && home.imageView_2.hasOnClickListeners());
        assertEquals("100001", pids(home.recycler_view).get(0));

        // The second page brings the list to 20 and the third adds only 5, so the last id is
        // 100025.
        loadMoreTo(home.recycler_view, 20);
        loadMoreTo(home.recycler_view, 25);
        assertEquals("100025", pids(home.recycler_view).get(24));
        // The next page is empty, so the footer switches to its end view. Idling the looper
        // afterwards shows that no further request adds products.
        loadMoreToEnd(home.recycler_view);
        mainLooper().idle();
        assertEquals(25, pids(home.recycler_view).size());

        // Refresh must restart from the first page. The list falls back to 10, the next load-more
        // appends ids from 100011 rather than 100026, and the end view is gone.
        pull(home.recycler_view);
        waitFor(() -> pids(home.recycler_view).size() == 10);
        assertFalse(home.refresh_view.isRefreshing());
        loadMoreTo(home.recycler_view, 20);
        assertEquals("100011", pids(home.recycler_view).get(10));
        assertFalse(endShown(home.recycler_view));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        New_IndexFragment home = home(main);
        // This test counts the menu's laid-out children rather than its adapter count, because the
        // first child view is clicked below.
        waitFor(() -> pids(home.recycler_view).size() == 10 && home.banners != null
                && home.meun_gridview.getChildCount() == 8 && home.imageView_3.hasOnClickListeners());

        home.search_et.performClick();
        assertOpened(main, SearchActivity.class);
        home.sou_but.performClick();
        assertOpened(main, SearchActivity.class);
        home.jiaocheng_tv.performClick();
        assertOpened(main, JiaoChengActivity.class, "使用教程", "http://app-site.example/jiaocheng_hs.html");

        ((ViewPager) home.banner.getChildAt(0)).getChildAt(0).performClick(); // jump "F"
        // A banner of jump kind "F" opens the item page in MyWebViewActivity. The "T" entries
        // further down go through assertTrade instead.
        assertOpened(main, MyWebViewActivity.class, server.baseUrl() + "/item/100004.html");
        home.meun_gridview.getChildAt(0).findViewById(R.id.meun_iv).performClick(); // jump "T"
        assertTrade(main, "/coupon/100011.html");
        home.imageView_1.performClick(); // left, "F"
        assertOpened(main, MyWebViewActivity.class, server.baseUrl() + "/item/100013.html");
        home.imageView_2.performClick(); // right_1, "T"
        assertTrade(main, "/coupon/100020.html");
        home.imageView_3.performClick(); // right_2, "F"
        assertOpened(main, MyWebViewActivity.class, server.baseUrl() + "/item/100017.html");

        // Adapter position 2 opens product 100002, while pids holds 100001 at index 0. Position 0
        // is therefore not a product, and product rows sit one position after their index in pids.
        row(home.recycler_view, 2).performClick();
        assertOpened(main, ProductActivity.class, "100002");
    }

    @Test
    public void backToTopHidesWhileScrollingDownAndReturnsToHeader() {
        MainActivity main = start(MainActivity.class);
        New_IndexFragment home = home(main);
        waitFor(() -> pids(home.recycler_view).size() == 10);
        LinearLayoutManager layout = (LinearLayoutManager) home.recycler_view.getLayoutManager();

        // Scrolling down 600 pixels hides the back-to-top button and moves the first visible item
        // off the top. A short scroll back up shows the button again.
        home.recycler_view.scrollBy(0, 600);
        mainLooper().idle();
        assertEquals(View.GONE, home.imag_but.getVisibility());
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        home.recycler_view.scrollBy(0, -100);
        mainLooper().idle();
        assertEquals(View.VISIBLE, home.imag_but.getVisibility());
        home.imag_but.performClick();
        // Waiting instead of asserting once lets the scroll run until position 0, the header, is
        // first visible again.
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void olderHomeListInAHostShowsSearchHeaderProductsRefreshAndLoadMore() {
        // IndexFragment is added to a plain FragmentActivity's content view with commitNow, so it
        // is attached before the wait starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexFragment index = new IndexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        waitFor(() -> pids(index.recycler_view).size() == 10);
        assertFalse(index.refresh_view.isRefreshing());

        // In this older list, the search box and button live in the header row at adapter position
        // 0, not in the fragment's own layout.
        row(index.recycler_view, 0).findViewById(R.id.search_et).performClick();
        assertOpened(host, SearchActivity.class);
        row(index.recycler_view, 0).findViewById(R.id.sou_but).performClick();
        assertOpened(host, SearchActivity.class);
        loadMoreTo(index.recycler_view, 20);
        // Position 12 maps to product 100012, again one position ahead of its index in pids.
        row(index.recycler_view, 12).findViewById(R.id.product_iv).performClick();
        assertOpened(host, ProductActivity.class, "100012");

        pull(index.recycler_view);
        waitFor(() -> pids(index.recycler_view).size() == 10);
        loadMoreTo(index.recycler_view, 20); // page 1 again
    }
}
