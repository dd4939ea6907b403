package com.lq.hsyhq;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.http.model.bean.LmProduct;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The product lists (ProductAdapter with its load-more footer, inside a SwipeRefreshLayout) as a user works them. */
public final class ProductLists {
    private ProductLists() {
    }

    /** The pids shown, in order. */
    public static List<String> pids(RecyclerView list) {
        List<String> pids = new ArrayList<>();
        for (LmProduct p : ((ProductAdapter) list.getAdapter()).getData()) {
            pids.add(p.getPid());
        }
        return pids;
    }

    /** The row at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestCase.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls to the footer, which asks for the next page, and waits until the list holds size products. */
    public static void loadMoreTo(RecyclerView list, int size) {
        row(list, list.getAdapter().getItemCount() - 1);
        AppTestCase.waitFor(() -> pids(list).size() == size);
    }

    /** Scrolls to the footer and waits until it shows the end view. */
    public static void loadMoreToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        AppTestCase.waitFor(() -> endShown(list));
    }

    public static boolean endShown(RecyclerView list) {
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return footer != null && footer.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE;
    }

    /** A pull at the top of the list: its SwipeRefreshLayout's listener runs. */
    public static void pull(RecyclerView list) {
        row(list, 0);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }
}
