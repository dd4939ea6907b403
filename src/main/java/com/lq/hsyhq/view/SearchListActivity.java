/*
 * Shows the search results for a key taken from the intent extra "0" as a paged list with
 * pull-to-refresh. initUI creates the adapter over lmProductList and asks the presenter for page
 * 0. The presenter answers through setProduct, which replaces the rows, or setProductMore, which
 * appends them. mCurrentPage is shared by both paths: a refresh sets it back to 0, and a load-more
 * raises it before it asks. initListener sets listeners on productAdapter, so initUI must run
 * first. Tapping the search text, the search button or back closes the screen, and tapping a
 * product opens ProductActivity.
 */
package com.lq.hsyhq.view;

import android.os.Build;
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
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.SearchListPresenter;
import com.lq.hsyhq.contract.SearchListView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.utils.StatusBarFontUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends SuperActivity<SearchListPresenter> implements SearchListView {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The same list instance backs the adapter, so both result callbacks change it in place and
     * then notify the adapter; replacing the reference would detach it from what is shown.
     */
    private List<LmProduct> lmProductList;

    private ProductAdapter productAdapter;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh_view;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.search_et)
    TextView search_et;
    @BindView(R.id.search_but)
    Button search_but;

    /**
     * Page index of the latest request; 0 is the first page.
     */
    private int mCurrentPage = 0;
    
    private String key;

    @Override
    public void initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }

        StatusBarFontUtil.setLightStatusBarColor(this);

        // Null if the intent carries no extra under "0"; it is passed to the presenter as is.
        key = getIntent().getStringExtra("0");
        
        // Appending "" turns the key into a String, so a null key is shown as the text "null".
        search_et.setText(key+"");

        lmProductList = new ArrayList<>();

        productAdapter = new ProductAdapter(R.layout.item_product_index,lmProductList);

        recycler_view.setAdapter(productAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recycler_view.setLayoutManager(linearLayoutManager);

        // The spinner stays on until setProduct turns it off.
        refresh_view.setRefreshing(true);

        // The initial load asks for the first page, as a refresh does.
        mPresenter.search(key,mCurrentPage);

    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initListener() {

        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // The pid is turned into a String and passed to goTo together with the target
                // screen.
                goTo(ProductActivity.class,lmProduct.getPid()+"");
            }
        });

        // 加载更多的自定义方法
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
        //上拉加载
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The counter advances before the request, so the first load-more after the first
                // load or a refresh asks for page 1.
                mCurrentPage++;
                mPresenter.searchMore(key,mCurrentPage);
            }
        });

        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page resets to 0 so paging starts over. For example, after two load-mores
                // the page is 2; a refresh sets it to 0, and the next load-more asks for page 1.
                mCurrentPage = 0;
                mPresenter.search(key,mCurrentPage);

            }
        });
    }

    @Override
    public void setProduct(List<LmProduct> product) {

        // The list is always cleared, so a null or empty result leaves the list empty rather than
        // keeping old rows.
        lmProductList.clear();
        if (product!=null&&product.size()>0){
            lmProductList.addAll(product);
        }
        productAdapter.notifyDataSetChanged();
        refresh_view.setRefreshing(false);
        // Also ends any load-more that was running, so a later scroll to the bottom can ask for
        // the next page.
        productAdapter.loadMoreComplete();
    }

    @Override
    public void setProductMore(List<LmProduct> product) {

        // An empty page means no more results: the footer switches to the end view and no further
        // pages are requested. mCurrentPage keeps its raised value until the next refresh.
        if (product.size()==0){

            productAdapter.loadMoreComplete();
            productAdapter.loadMoreEnd();
        }else {
            lmProductList.addAll(product);
            productAdapter.notifyDataSetChanged();
            productAdapter.loadMoreComplete();
        }
    }

    @Override
    protected SearchListPresenter createPresenter() {
        // Assigned here as well as returned, so mPresenter is set as soon as the presenter is
        // built.
        mPresenter = new SearchListPresenter(this);
        return mPresenter;
    }
}
