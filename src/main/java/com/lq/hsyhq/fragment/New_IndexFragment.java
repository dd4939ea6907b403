/*
 * Home feed: a RecyclerView of LmProduct items whose header view is inflated by hand and holds a
 * banner carousel, a menu grid, three fixed promo images and search and tutorial entry points.
 * initData asks IndexPresenter for banners, the first product page, promo models and the menu, and
 * the answers come back through setBanner, setProduct, setModel and setmenu. Pull-to-refresh
 * reloads the banners and page 0, while the adapter's load-more hook pages forward with
 * mCurrentPage. Banner, menu and promo taps all go through jump, which picks the Alibc trade page
 * or an in-app web view.
 */
package com.lq.hsyhq.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.MeunAdapter;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.contract.IndexPresenter;
import com.lq.hsyhq.contract.IndexView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.utils.ImageLoadUtil;
import com.lq.hsyhq.view.JiaoChengActivity;
import com.lq.hsyhq.view.MyWebViewActivity;
import com.lq.hsyhq.view.ProductActivity;
import com.lq.hsyhq.view.SearchActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页
 */
public class New_IndexFragment extends SuperFragment<IndexPresenter> implements IndexView {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh_view;

    /**
     * Header widgets are not bound by Butter Knife because they live in the separately inflated
     * head_view; initUI fills them with findViewById.
     */
    private View  head_view;
    MZBannerView banner ;
    GridView meun_gridview ;
    TextView search_et;
    ImageView jiaocheng_tv;
    Button    sou_but;
    ImageView imageView_1;
    ImageView imageView_2;
    ImageView imageView_3;

    /**
     * Backing list shared with productAdapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the same list object.
     */
    private List<LmProduct> lmProductList;
    private ProductAdapter  productAdapter;
    /**
     * Page index of the latest product request: 0 for the first page, increased before each
     * load-more request and reset to 0 on refresh.
     */
    private int             mCurrentPage = 0;


    private MeunAdapter         meunAdapter;
    /**
     * Backing list for the menu grid; setmenu appends to it and MeunAdapter reads the same list
     * object.
     */
    private List<YHBanner> lmModels;

    /**
     * Shows or hides the back-to-top button; it is created in initData, so it exists only after
     * that call.
     */
    Handler handler;

    @BindView(R.id.imag_but)
    ImageView imag_but;



    @Override
    public void initUI() {
        // Inflated with no parent because productAdapter attaches it as a header row.
        head_view = View.inflate(getContext(), R.layout.head_index_view, null);
        banner = head_view.findViewById(R.id.banner);
        meun_gridview = head_view.findViewById(R.id.meun_gridview);
        imageView_1 = head_view.findViewById(R.id.image_1);
        imageView_2 = head_view.findViewById(R.id.image_2);
        imageView_3 = head_view.findViewById(R.id.image_3);
        jiaocheng_tv = head_view.findViewById(R.id.jiaocheng_tv);
        search_et = head_view.findViewById(R.id.search_et);
        sou_but = head_view.findViewById(R.id.sou_but);

        lmProductList = new ArrayList<>();
        productAdapter = new ProductAdapter(R.layout.item_product_index, lmProductList);
        // The header is added before setAdapter and takes adapter position 0, so
        // scrollToPosition(0) returns to the top of the banner area.
        productAdapter.addHeaderView(head_view);
        recycler_view.setAdapter(productAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // The spinner stays on until the first setProduct answer turns it off.
        refresh_view.setRefreshing(true);


        lmModels = new ArrayList<>();
        meunAdapter = new MeunAdapter(context,lmModels, R.layout.item_index_menu);
        meun_gridview.setAdapter(meunAdapter);
        meunAdapter.notifyDataSetChanged();

    }

    @Override
    protected IndexPresenter createPresenter() {
        mPresenter = new IndexPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
        // Message what 0 hides imag_but; any other value shows it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    GONE(imag_but);
                } else {
                    VISIBLE(imag_but);
                }
            }
        };

        // Four separate requests. Banner clicks need the banners list, which setBanner fills when
        // its answer arrives.
        mPresenter.Banner();
        mPresenter.getProduct(0);
        mPresenter.model();
        mPresenter.Meun();
     }

    @Override
    protected void initListener() {

        // position indexes banners, the list stored by setBanner; setBanner installs the same
        // listener again each time it sets new pages.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                jump(banners.get(position));
            }
        });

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
        jiaocheng_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(JiaoChengActivity.class,"使用教程","http://app-site.example/jiaocheng_hs.html");
            }
        });

        //点击菜单
        meunAdapter.setCallBack(new MeunAdapter.callBack() {
            @Override
            public void jumpItem(YHBanner menuBean) {
                jump(menuBean);
            }
        });

        productAdapter.setmCallBack(new ProductAdapter.callback() {
            @Override
            public void jump(LmProduct product) {
                goTo(ProductActivity.class,product.getPid()+"");
            }
        });

        // Scrolling down (for example dy = 12) sends 0 and hides the top button. dy <= 0,
        // including a zero-distance pass, sends 1 and shows it.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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
                //回滚到最顶部
                recycler_view.scrollToPosition(0);
            }
        });

        // Custom footer: the layout holds separate views for the loading, failed and end states,
        // and the ids below tell the adapter which one is which.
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
                // Incremented before the request, so after page 0 the first load-more asks for
                // page 1, the next for page 2, and so on.
                mCurrentPage++;
                mPresenter.getProductMore(mCurrentPage);
            }
        });

        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.Banner();
                // Resetting here makes the next load-more after a refresh ask for page 1 again.
                mCurrentPage = 0;
                mPresenter.getProduct(mCurrentPage);
            }
        });

    }

    public void jump(YHBanner yhBanner){
        // "T" opens the url as an Alibc trade page; any other value opens it in MyWebViewActivity.
        // getJump() must be non-null because equals is called on it.
        if(yhBanner.getJump().equals("T")){
            jupTaoBao(yhBanner.getUrl());
        }else {
            goTo(MyWebViewActivity.class,yhBanner.getUrl());
        }
    }


    public void jupTaoBao(String url) {

        AlibcBasePage page = new AlibcPage(url);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        // Both trade callbacks are empty, so the result of the trade page is not used here.
        AlibcTrade.show(getActivity(), page, showParams, alibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }




    @Override
    public void setProduct(List<LmProduct> products) {
        // Replaces the whole list; null or empty input leaves it empty. It also ends the refresh
        // spinner and resets the load-more footer.
        lmProductList.clear();
        if (null != products && products.size() > 0) {
            lmProductList.addAll(products);
        }
        productAdapter.notifyDataSetChanged();
        refresh_view.setRefreshing(false);
        productAdapter.loadMoreComplete();
    }

    @Override
    public void setProductMore(List<LmProduct> products) {
        // An empty page ends paging: loadMoreEnd shows the end footer and stops further load-more
        // requests.
        if (products.size() == 0) {
            productAdapter.loadMoreComplete();
            productAdapter.loadMoreEnd();
        } else {
            lmProductList.addAll(products);
            productAdapter.notifyDataSetChanged();
            productAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void setBanner(List<YHBanner> products) {
        //轮播图
        banners = products;
        // images is built in the same order as banners, so a clicked page position maps to the
        // YHBanner at the same index.
        List<String> images = new ArrayList<>();
        for(int i=0;i< products.size();i++){
            images.add(products.get(i).getImg());
        }

        banner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                jump(banners.get(position));
            }
        });
        // Starts automatic paging once the pages are set.
        banner.start();

    }

    /**
     * Banner data behind the carousel pages; null until the first setBanner call.
     */
    List<YHBanner> banners;

    @Override
    public void setModel(final List<YHBanner> products) {
        // Each model is matched by its position string ("left", "right_1" or "right_2") to one of
        // the three promo images. Other values are skipped, and if two models share a position the
        // later one wins.
        for(int i=0;i< products.size();i++){
            // Final copy captured by the click listener, so each image jumps to its own model.
            final YHBanner model = products.get(i);
            if("left".equals(products.get(i).getPosition())){
                imageView_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(model);
                    }
                });
                ImageLoadUtil. setImage_Normal(context, products.get(i).getImg(), imageView_1,R.drawable.jiazai);
            }else if("right_1".equals(products.get(i).getPosition())){
                imageView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(model);
                    }
                });
                ImageLoadUtil. setImage_Normal(context, products.get(i).getImg(), imageView_2,R.drawable.jiazai);
            }else if("right_2".equals(products.get(i).getPosition())){
                imageView_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(model);
                    }
                });
                ImageLoadUtil. setImage_Normal(context, products.get(i).getImg(), imageView_3,R.drawable.jiazai);
            }
        }
    }

    @Override
    public void setmenu(List<YHBanner> products) {
        // Appends without clearing, so repeated calls add to the entries already shown.
        lmModels.addAll(products);
        meunAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so it holds no fragment reference. mImageView is set in createView, which runs
     * before onBind for the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // data is one image URL from setBanner's images list; jiazai is the placeholder while
            // it loads.
            ImageLoadUtil.setImage_Normal(context, data, mImageView,R.drawable.jiazai);

        }
    }

}
