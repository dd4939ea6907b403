package com.lq.hsyhq.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.http.model.bean.LmProduct;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Jobs 7 (search with suggestions) and 8 (search results). */
public class SearchTest extends AppTestCase {

    @Test
    public void typedKeyShowsServerSuggestionsAndChosenOrTypedKeyOpensResults() {
        SearchActivity screen = start(SearchActivity.class);
        final ListAdapter keys = screen.key_lv.getAdapter();
        screen.search_et.setText("连衣裙");
        waitFor(() -> keys.getCount() == 2);
        View row = keys.getView(1, null, screen.key_lv);
        assertEquals("碎花雪纺连衣裙", ((TextView) row.findViewById(R.id.tag_tv)).getText().toString());

        row.findViewById(R.id.tag_ll).performClick();
        Intent chosen = nextStarted(screen);
        assertEquals(SearchListActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("碎花雪纺连衣裙", chosen.getStringExtra("0"));

        screen.search_et.setText("  雪纺 ");
        screen.search_but.performClick();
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
        assertEquals(0, screen.key_lv.getAdapter().getCount());

        screen.search_but.performClick();
        assertEquals("请输入搜索内容", getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    /** Scrolls to the footer so it asks for the next page, then waits for the list to settle at size. */
    private static void loadMore(RecyclerView list, int size) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == size + 1);
    }

    @Test
    public void resultsStartAtPageOneRefreshLoadMoreToEndAndOpenProduct() {
        // " " matches all 25 products; pages of 10 count from 0 on the server.
        SearchListActivity screen = start(SearchListActivity.class, " ");
        List<LmProduct> shown = ((ProductAdapter) screen.recycler_view.getAdapter()).getData();
        waitFor(() -> !screen.refresh_view.isRefreshing());
        assertEquals(10, shown.size());
        assertEquals("100011", shown.get(0).getPid());

        screen.refresh_view.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(screen.refresh_view, "mListener").onRefresh();
        waitFor(() -> !screen.refresh_view.isRefreshing());
        assertEquals("100001", shown.get(0).getPid());
        assertEquals(10, shown.size());

        loadMore(screen.recycler_view, 20);
        assertEquals("100020", shown.get(19).getPid());
        loadMore(screen.recycler_view, 25);
        screen.recycler_view.scrollToPosition(25);
        waitFor(() -> {
            RecyclerView.ViewHolder footer = screen.recycler_view.findViewHolderForAdapterPosition(25);
            return footer != null && footer.itemView.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE;
        });
        assertEquals(25, shown.size());

        screen.recycler_view.scrollToPosition(0);
        mainLooper().idle();
        screen.recycler_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pro_ll).performClick();
        Intent product = nextStarted(screen);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("100001", product.getStringExtra("0"));
        assertFalse(screen.isFinishing());
        screen.search_et.performClick();
        assertTrue(screen.isFinishing());
    }
}
