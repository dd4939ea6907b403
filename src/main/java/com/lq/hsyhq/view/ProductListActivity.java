/*
 * Shows a paged, sortable list of products for one category: the category id comes from intent
 * extra "0" and the title from extra "1". The state shared across handlers is the sort code in
 * order and the page index in mCurrentPage. Each sort tab sets order and reloads page 0 through
 * getProduct, which setProduct uses to replace the list. Scrolling to the end raises mCurrentPage
 * and calls getProductMore with the same order, and setProductMore appends the result or marks the
 * end. Pull-to-refresh reloads page 0 with the current order.
 */
package com.lq.hsyhq.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.ProductListPresenter;
import com.lq.hsyhq.contract.ProductListView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.utils.StatusBarFontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ProductListActivity extends SuperActivity<ProductListPresenter> implements ProductListView {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh_view;

    @BindView(R.id.num_rb)
    TextView num_rb;
    @BindView(R.id.time_rb)
    TextView time_rb;
    @BindView(R.id.price_rb)
    TextView price_rb;
    @BindView(R.id.price_iv)
    ImageView price_iv;
    @BindView(R.id.num_iv)
    ImageView num_iv;

    @BindView(R.id.zh_rl)
    RelativeLayout zh_rl;
    @BindView(R.id.xl_rl)
    RelativeLayout xl_rl;
    @BindView(R.id.jg_rl)
    RelativeLayout jg_rl;
    private ProductAdapter productAdapter;
    private List<LmProduct> lmProductList;
    private String cid, name;
    /**
     * Zero-based page index. It is reset to 0 by each tab helper and by refresh, and raised by one
     * for each load-more request.
     */
    private int mCurrentPage = 0;

    /**
     * Sort code sent with every request: "0" for the default tab, "2" or "1" for price, "4" or "3"
     * for sales. Load-more and refresh reuse it, so later pages keep the chosen sort.
     */
    String order = "0";
    /**
     * Chooses the price code for the next tap. When false, the tap sends "2" with the up arrow and
     * flips it to true.
     */
    private boolean jiage = false;
    /**
     * Same toggle for the sales tab, choosing between "4" (up arrow) and "3" (down arrow).
     */
    private boolean xiaoliang = false;

    @Override
    public void initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            translucentStatusBar();

        }
        StatusBarFontUtil.setLightStatusBarColor(this);
        cid = getIntent().getStringExtra("0");
        name = getIntent().getStringExtra("1");
        title_tv.setText(name);
        lmProductList = new ArrayList<>();
        productAdapter = new ProductAdapter(R.layout.item_product_index, lmProductList);
        recycler_view.setAdapter(productAdapter);
        LinearLayoutManager mLayManager = new LinearLayoutManager(getContext());
        mLayManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayManager);
        // The spinner keeps showing until setProduct receives the first page.
        refresh_view.setRefreshing(true);
        mPresenter.getProduct(cid, 0, "0");

    }

    /**
     * Puts a tab back into its unselected state: grey text and the neutral arrow. It also resets
     * the page index to 0.
     */
    public void setNormat(ImageView num_iv, TextView num_rb) {
        mCurrentPage = 0;
        num_rb.setTextColor(Color.parseColor("#333333"));
        Drawable drawable_up = getResources().getDrawable(R.drawable.jiantou_wu);
        num_iv.setBackground(drawable_up);
    }

    /**
     * Marks a tab as selected ascending: red text and the up arrow. It greys the default tab's
     * text and resets the page index.
     */
    public void setDraableUp(ImageView num_iv, TextView num_rb) {
        mCurrentPage = 0;
        num_rb.setTextColor(Color.parseColor("#FF4648"));
        time_rb.setTextColor(Color.parseColor("#333333"));
        Drawable drawable_up = getResources().getDrawable(R.drawable.jiantou_xiangshang);
        num_iv.setBackground(drawable_up);
    }

    /**
     * Same as setDraableUp, but with the down arrow for a descending sort.
     */
    public void setDraableDown(ImageView num_iv, TextView num_rb) {
        mCurrentPage = 0;
        num_rb.setTextColor(Color.parseColor("#FF4648"));
        time_rb.setTextColor(Color.parseColor("#333333"));
        Drawable drawable_up = getResources().getDrawable(R.drawable.jiantou_xiangxia);
        num_iv.setBackground(drawable_up);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initListener() {
        zh_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default tab reloads page 0 with code "0", resets both arrow tabs and
                // highlights its own label.
                order = "0";
                mPresenter.getProduct(cid, 0, order);
                setNormat(price_iv, price_rb);
                setNormat(num_iv, num_rb);
                time_rb.setTextColor(Color.parseColor("#FF4648"));
            }
        });
        jg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price tab alternates on each tap. The first tap sends "2" with the up arrow,
                // the second sends "1" with the down arrow, and so on. The sales tab is reset
                // either way.
                if (jiage) {
                    setDraableDown(price_iv, price_rb);
                    order = "1";
                    mPresenter.getProduct(cid, 0, order);
                    jiage = false;
                } else {
                    order = "2";
                    mPresenter.getProduct(cid, 0, order);
                    jiage = true;
                    setDraableUp(price_iv, price_rb);
                }
                setNormat(num_iv, num_rb);
            }
        });
        xl_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price tab is reset before the sales sort is applied, so only one arrow tab
                // shows as selected.
                setNormat(price_iv, price_rb);
                if (xiaoliang) {
                    order = "3";
                    mPresenter.getProduct(cid, 0, order);
                    setDraableDown(num_iv, num_rb);
                    xiaoliang = false;
                } else {
                    order = "4";
                    mPresenter.getProduct(cid, 0, order);
                    xiaoliang = true;
                    setDraableUp(num_iv, num_rb);
                }

            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        productAdapter.setmCallBack(new ProductAdapter.callback() {
            @Override
            public void jump(LmProduct lmProduct) {
                goTo(ProductActivity.class, "" + lmProduct.getPid());
            }
        });
        // Replaces the adapter's default footer with a custom layout that has its own loading,
        // failed and end views.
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
                // The page is raised before the request, so the first load-more asks for page 1.
                mCurrentPage += 1;
                mPresenter.getProductMore(cid, mCurrentPage, order);
            }
        });
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 0;
                mPresenter.getProduct(cid, mCurrentPage, order);
            }
        });
    }

    @Override
    public void setProduct(List<LmProduct> productList) {
        // Replaces the list rather than appending. A null or empty result leaves it empty. It then
        // stops both the refresh spinner and any pending load-more.
        lmProductList.clear();
        if (productList != null && productList.size() > 0) {
            lmProductList.addAll(productList);
        }
        productAdapter.notifyDataSetChanged();
        refresh_view.setRefreshing(false);
        productAdapter.loadMoreComplete();
    }

    @Override
    public void setProductMore(List<LmProduct> productList) {
        // An empty page marks the end, which shows the end view and stops further load-more
        // requests.
        if (productList.size() == 0) {
            productAdapter.loadMoreComplete();
            productAdapter.loadMoreEnd();
        } else {
            lmProductList.addAll(productList);
            productAdapter.notifyDataSetChanged();
            productAdapter.loadMoreComplete();
        }
    }

    @Override
    protected ProductListPresenter createPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so initUI and the listeners
        // can use it.
        mPresenter = new ProductListPresenter(this);
        return mPresenter;
    }
}
