/*
 * Types into the search screen and checks that suggestions come from the server and that a picked
 * suggestion or a typed key opens the results screen. It then pages through the results for a key
 * that matches every product. Keys travel in intent extra "0".
 */
package com.lq.hsyhq.view;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.ProductLists;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.http.model.bean.LmProduct;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Search with suggestions, and the search results. */
public class SearchTest extends AppTestCase {

    @Test
    public void typedKeyShowsServerSuggestionsAndChosenOrTypedKeyOpensResults() {
        SearchActivity screen = start(SearchActivity.class);
        final ListAdapter keys = screen.key_lv.getAdapter();
        screen.search_et.setText("连衣裙");
        // Suggestions arrive asynchronously, so the test waits on the adapter count.
        waitFor(() -> keys.getCount() == 2);
        View row = keys.getView(1, null, screen.key_lv);
        assertEquals("碎花雪纺连衣裙", ((TextView) row.findViewById(R.id.tag_tv)).getText().toString());

        // The click handler sits on the row's tag_ll container, not on the row itself.
        row.findViewById(R.id.tag_ll).performClick();
        Intent chosen = nextStarted(screen);
        assertEquals(SearchListActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("碎花雪纺连衣裙", chosen.getStringExtra("0"));

        screen.search_et.setText("  雪纺 ");
        screen.search_but.performClick();
        // The typed key is trimmed before it is passed on.
        assertEquals("雪纺", nextStarted(screen).getStringExtra("0"));

        screen.back_iv.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyKeyClearsSuggestionsAndIsRefused() {
        SearchActivity screen = start(SearchActivity.class);
        screen.search_et.setText("女");
        waitFor(() -> screen.key_lv.getAdapter().getCount() > 0);
        screen.search_et.setText("   ");
        // No wait is needed here, because a blank key clears the list at once.
        assertEquals(0, screen.key_lv.getAdapter().getCount());

        screen.search_but.performClick();
        assertEquals("请输入搜索内容", getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void resultsOpenOnFirstPageLoadMoreWithoutRepeatsRefreshAndOpenProduct() {
        // " " matches all 25 products; pages of 10 count from 0 on the server.
        SearchListActivity screen = start(SearchListActivity.class, " ");
        // The adapter's own list is held, so later assertions see it grow and shrink as pages
        // arrive.
        List<LmProduct> shown = ((ProductAdapter) screen.recycler_view.getAdapter()).getData();
        waitFor(() -> !screen.refresh_view.isRefreshing());
        assertEquals(10, shown.size());
        assertEquals("100001", shown.get(0).getPid());

        ProductLists.loadMoreTo(screen.recycler_view, 20);
        // Twenty distinct pids prove that the second page did not repeat the first.
        assertEquals(20, new HashSet<>(ProductLists.pids(screen.recycler_view)).size());
        assertEquals("100020", shown.get(19).getPid());
        // Running to the end after 25 adds nothing more, because 25 is every product.
        ProductLists.loadMoreTo(screen.recycler_view, 25);
        ProductLists.loadMoreToEnd(screen.recycler_view);
        assertEquals(25, shown.size());

        // Refresh replaces the list with the first page again instead of appending to it.
        ProductLists.pull(screen.recycler_view);
        waitFor(() -> !screen.refresh_view.isRefreshing());
        assertEquals(10, shown.size());
        assertEquals("100001", shown.get(0).getPid());

        ProductLists.row(screen.recycler_view, 0).findViewById(R.id.pro_ll).performClick();
        Intent product = nextStarted(screen);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("100001", product.getStringExtra("0"));
        assertFalse(screen.isFinishing());
        // On this screen the search box is a tap target that closes the results.
        screen.search_et.performClick();
        assertTrue(screen.isFinishing());
    }
}
