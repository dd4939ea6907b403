/*
 * Checks that the categories tab fills its grid with the four categories the server returns, in
 * that order. Tapping a cell or the search box must start the matching activity.
 */
package com.lq.hsyhq.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.view.ProductListActivity;
import com.lq.hsyhq.view.SearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The categories tab. */
public class CategoryFragmentTest extends AppTestCase {

    @Test
    public void gridFromServerOpensCategoryProductsAndSearch() {
        MainActivity main = start(MainActivity.class, "CATEGORY");
        // The fragment is found by type among all attached fragments, and the last match wins. If
        // none matches, the lambda in waitFor below throws on null.
        CategoryFragment categories = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                categories = (CategoryFragment) f;
            }
        }
        // Copied into an effectively final local so the lambdas below can read it.
        CategoryFragment tab = categories;
        waitFor(() -> tab.gridView.getChildCount() == 4);
        String[] names = {"女装", "美食", "数码", "家居"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tab.gridView.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }

        // The third cell, at index 2, must pass its id and name to ProductListActivity as extras
        // "0" and "1".
        tab.gridView.getChildAt(2).performClick();
        Intent products = nextStarted(main);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("1003", products.getStringExtra("0"));
        assertEquals("数码", products.getStringExtra("1"));
        tab.search_et.performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
