/*
 * Opens the list for one category and checks paging, pull-to-refresh and opening a product. It
 * then taps the sort columns and reads back the order that arrives, together with the arrow icons
 * and column colours. Orders are compared as strings of the pids' last digits, so one assertion
 * covers the whole list.
 */
package com.lq.hsyhq.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.R;

import org.junit.Test;

import static com.lq.hsyhq.ProductLists.endShown;
import static com.lq.hsyhq.ProductLists.loadMoreToEnd;
import static com.lq.hsyhq.ProductLists.pids;
import static com.lq.hsyhq.ProductLists.pull;
import static com.lq.hsyhq.ProductLists.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A category's products, sorted by the three columns. */
public class ProductListActivityTest extends AppTestCase {
    /**
     * Text colour of the selected column; DARK is the colour of every other column.
     */
    private static final int RED = Color.parseColor("#FF4648");
    private static final int DARK = Color.parseColor("#333333");

    /** The shown products as the last digit of their pids (category 1001 is 100001..100007). */
    private static String order(ProductListActivity list) {
        StringBuilder order = new StringBuilder();
        for (String pid : pids(list.recycler_view)) {
            // substring(5) drops the shared prefix of the six-digit pids and leaves one digit per
            // product.
            order.append(pid.substring(5));
        }
        return order.toString();
    }

    private static int arrow(ImageView arrow) {
        // Checks the drawable resource the background was created from, so the arrow's state is
        // compared as a resource id.
        return shadowOf(arrow.getBackground()).getCreatedFromResId();
    }

    /** Taps a column; the server's order arrives, with the arrows (price, sales) and colours (综合, price, sales) shown. */
    private static void sort(ProductListActivity list, View column, String order, int priceArrow, int salesArrow, int... colours) {
        column.performClick();
        // Waiting on the order first makes sure the tap's response has been applied before the
        // arrows and colours are read.
        waitFor(() -> order(list).equals(order));
        assertEquals(priceArrow, arrow(list.price_iv));
        assertEquals(salesArrow, arrow(list.num_iv));
        assertArrayEquals(colours, new int[]{list.time_rb.getCurrentTextColor(),
                list.price_rb.getCurrentTextColor(), list.num_rb.getCurrentTextColor()});
    }

    @Test
    public void categoryListShowsTitleProductsPagesToEndRefreshesAndOpensProduct() {
        ProductListActivity list = start(ProductListActivity.class, "1001", "女装");
        assertEquals("女装", list.title_tv.getText().toString());
        waitFor(() -> order(list).equals("1234567"));
        assertFalse(list.refresh_view.isRefreshing());

        // Loading to the end still leaves seven products, so the category has a single page.
        loadMoreToEnd(list.recycler_view);
        assertEquals(7, pids(list.recycler_view).size());
        pull(list.recycler_view);
        waitFor(() -> !list.refresh_view.isRefreshing());
        assertEquals("1234567", order(list));
        // Row 3 is the fourth product, and its pid travels in extra "0".
        row(list.recycler_view, 3).performClick();
        Intent product = nextStarted(list);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("100004", product.getStringExtra("0"));
        // The refresh resets the end-of-list state, so paging can run to the end again.
        assertFalse(endShown(list.recycler_view));
        loadMoreToEnd(list.recycler_view);
    }

    @Test
    public void columnsSortByPriceAndSalesEachWayThenBackToDefault() {
        ProductListActivity list = start(ProductListActivity.class, "1001", "女装");
        waitFor(() -> order(list).equals("1234567"));
        int none = R.drawable.jiantou_wu;
        int up = R.drawable.jiantou_xiangshang;
        int down = R.drawable.jiantou_xiangxia;
        assertEquals(none, arrow(list.price_iv));

        // A second tap on the same column flips its direction, a tap on another column clears the
        // first column's arrow, and the 综合 column clears both.
        sort(list, list.jg_rl, "2415637", up, none, DARK, RED, DARK); // orderby 2: price up
        sort(list, list.jg_rl, "7361542", down, none, DARK, RED, DARK); // 1: price down
        sort(list, list.xl_rl, "7563142", none, up, DARK, DARK, RED); // 4: sales up
        sort(list, list.xl_rl, "2413657", none, down, DARK, DARK, RED); // 3: sales down
        sort(list, list.zh_rl, "1234567", none, none, RED, DARK, DARK); // 0: as listed
    }
}
