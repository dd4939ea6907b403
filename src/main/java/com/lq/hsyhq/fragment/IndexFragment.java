/*
 * Home feed: a paged product list under a header with a search box, with pull-to-refresh,
 * load-more and a back-to-top button. The adapter wraps lmProductList, and the presenter's
 * setProduct and setProductMore fill that list. mCurrentPage tracks which page was last requested.
 * Scroll events pass through a Handler that hides or shows the back-to-top button. initData must
 * run before scrolling starts, because the scroll listener uses the Handler it creates.
 */
package com.lq.hsyhq.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.contract.IndexPresenter;
import com.lq.hsyhq.contract.IndexView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.view.ProductActivity;
import com.lq.hsyhq.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 首页fragment
 */
public class IndexFragment extends SuperFragment<IndexPresenter> implements IndexView {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh_view;
    @BindView(R.id.imag_but)
    ImageView imag_but;

    private ProductAdapter productAdapter;
    private TextView search_et;
    private Button sou_but;
    private View head_view;

    /**
     * This is the page number last requested, with 0 for the first page. A refresh resets it, and
     * each load-more raises it by one.
     */
    private int mCurrentPage = 0;
    Handler handler;

    private List<LmProduct> lmProductList;


    @Override
    public void initUI() {
        head_view = View.inflate(getContext(), R.layout.head_view, null);
        search_et = head_view.findViewById(R.id.search_et);
        sou_but = head_view.findViewById(R.id.sou_but);

        lmProductList = new ArrayList<>();
        productAdapter = new ProductAdapter(R.layout.item_product_index, lmProductList);
        // The search header sits inside the adapter as row 0, above the products.
        productAdapter.addHeaderView(head_view);
        recycler_view.setAdapter(productAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // The spinner stays on until setProduct delivers the first page.
        refresh_view.setRefreshing(true);
    }

    @Override
    protected IndexPresenter createPresenter() {
        mPresenter = new IndexPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 0x000 equals 0, which is the message sent when the list scrolls down.
                if (msg.what == 0x000) { //不能看到
                    GONE(imag_but);
                } else {
                    VISIBLE(imag_but);
                }
            }
        };
        mPresenter.getProduct(0);
    }

    @Override
    protected void initListener() {
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(SearchActivity.class);
            }
        });

        sou_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(SearchActivity.class);
            }
        });

        productAdapter.setmCallBack(new ProductAdapter.callback() {
            @Override
            public void jump(LmProduct product) {
                goTo(ProductActivity.class, product.getPid() + "");
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, dy = 12 sends 0 and hides the button. dy = -5, or 0, sends 1 and
                // shows it.
                if (dy > 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });

        imag_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_view.scrollToPosition(0);
            }
        });

        productAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_index_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so loading after page 0 asks for
                // page 1. It stays raised even if that page comes back empty.
                mCurrentPage = mCurrentPage + 1;
                mPresenter.getProductMore(mCurrentPage);
            }
        });
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 makes later load-more calls start from page 1 again.
                mCurrentPage = 0;
                mPresenter.getProduct(mCurrentPage);
            }
        });

    }

    @Override
    public void setProduct(List<LmProduct> product) {
        // The list is cleared first, so a null or empty reply leaves the feed empty instead of
        // showing stale items.
        lmProductList.clear();
        if (product != null && product.size() > 0) {
            lmProductList.addAll(product);
        }
        productAdapter.notifyDataSetChanged();
        refresh_view.setRefreshing(false);
        // Ending any pending load-more lets paging continue after a refresh.
        productAdapter.loadMoreComplete();
    }

    @Override
    public void setProductMore(List<LmProduct> product) {
        // An empty page marks the end of the list, so the adapter stops asking for more pages. A
        // null list would throw here.
        if (product.size() == 0) {
            productAdapter.loadMoreComplete();
            productAdapter.loadMoreEnd();
        } else {
            lmProductList.addAll(product);
            productAdapter.notifyDataSetChanged();
            productAdapter.loadMoreComplete();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void setBanner(List<YHBanner> banner) {

    }

    @Override
    public void setModel(List<YHBanner> banner) {

    }

    @Override
    public void setmenu(List<YHBanner> banner) {

    }

}
