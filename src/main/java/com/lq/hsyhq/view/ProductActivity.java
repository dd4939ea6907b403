/*
 * A product detail screen: it takes a product id from the intent extra "0", fills a header view
 * (image banner, name, prices, shop, detail-image WebView) that sits above a list of recommended
 * products, and shows a loading dialog while data arrives. Data comes back through presenter
 * callbacks in a chain: setProduct fills the header, then asks for the coupon and the
 * recommendations. setCoupon stores the coupon in mKouLing, which the share and buy handlers read.
 * Scrolling the list fades the search bar's background from transparent to white.
 */
package com.lq.hsyhq.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.ProductAdapter;
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.ProductPresenter;
import com.lq.hsyhq.contract.ProductView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.utils.ImageLoadUtil;
import com.lq.hsyhq.utils.MyTimeTask;
import com.lq.hsyhq.utils.ShareUtils;
import com.lq.hsyhq.utils.StatusBarFontUtil;
import com.lq.hsyhq.weigit.CircleImageView;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 */
public class ProductActivity extends SuperActivity<ProductPresenter> implements ProductView , NestedScrollView.OnScrollChangeListener {

    /**
     * Shows the inflated header first, then the recommended products that setRecommend appends.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.buy_tv)
    TextView buy_tv;
    @BindView(R.id.buy_rl)
    RelativeLayout buy_rl;
    @BindView(R.id.share_rl)
    RelativeLayout share_rl;


    View head_view;
    TextView proname_tv;
    TextView price_tv;
    TextView old_price_tv;
    TextView sales_tv, shop_name, counpVal_tv;
    private CircleImageView circleImageView;
    RelativeLayout jsmx_rl, counp_rl;
    WebView mz_wv;
    LinearLayoutManager manager;
    private ProductAdapter productAdapter;
    MZBannerView mzBannerView;
    /**
     * Backing list that productAdapter shares. setRecommend only ever appends to it.
     */
    List<LmProduct> lmProducts;
    String pid;
    /**
     * Banner image URLs, filled once in setProduct.
     */
    private List<String> proImage;

    private MyTimeTask task;
    private static final int TIMER = 999;
    /**
     * Scroll distance in pixels over which the search bar background goes from alpha 0 to 255.
     */
    private int height = 640;
    /**
     * Running sum of every vertical dy the list reports, so it tracks the offset from the top.
     */
    private int overallYScroll = 0;

    LinearLayout mToolbarContainer;
    ImageView mToolbarImg;
    TextView mToolbarTitle;
    private int mToolbarTopPadding;
    protected float mGradualChange;

    @BindView(R.id.ll_search)
    RelativeLayout llSearch;

    MToastConfig config = null;

    @Override
    public void initUI() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.my_touxiang);
        // The toast config uses the avatar drawable as its icon, a 30f corner radius and centred
        // gravity.
        config = new MToastConfig.Builder().setToastIcon(drawable).setBackgroundCornerRadius(30f).setGravity(MToastConfig.MToastGravity.CENTRE).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            translucentStatusBar();

        }
        StatusBarFontUtil.setLightStatusBarColor(this);
        pid = getIntent().getStringExtra("0");
        proImage = new ArrayList<>();
        // A null parent is passed because the adapter, not a layout, becomes the header's parent.
        head_view = View.inflate(getContext(), R.layout.head_product, null);
        mzBannerView = head_view.findViewById(R.id.banner);
        proname_tv = head_view.findViewById(R.id.proname_tv);
        price_tv = head_view.findViewById(R.id.price_tv);
        sales_tv = head_view.findViewById(R.id.sales_tv);
        old_price_tv = head_view.findViewById(R.id.old_price_tv);
        shop_name = head_view.findViewById(R.id.shop_name);
        jsmx_rl = head_view.findViewById(R.id.jsmx_rl);
        counpVal_tv = head_view.findViewById(R.id.counpVal_tv);
        counp_rl = head_view.findViewById(R.id.counp_rl);
        circleImageView = head_view.findViewById(R.id.shop_type);

        mz_wv = head_view.findViewById(R.id.mz_wv);

        // Any WebViewClient makes link taps load inside mz_wv. The super call returns false, so
        // the WebView handles the URL itself.
        mz_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("onPageFinished", url);
            }
        });
        lmProducts = new ArrayList<>();
        productAdapter = new ProductAdapter(R.layout.item_product_index, lmProducts);
        // The header is added before the adapter is attached, so the first layout already shows it
        // at position 0.
        productAdapter.addHeaderView(head_view);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(productAdapter);
        // The loading dialog stays up until setCoupon dismisses it. If the product cannot be
        // loaded, setfail closes the screen instead.
        showLoad("努力加载中...");
        mPresenter.getProduct(pid);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initListener() {
        productAdapter.setmCallBack(new ProductAdapter.callback() {
            @Override
            public void jump(LmProduct lmProduct) {
                // Tapping a recommendation opens another instance of this screen for that product,
                // passing its pid as a string.
                goTo(ProductActivity.class, "" + lmProduct.getPid());
            }
        });
        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKouLing != null) {
                    // The share token has its "<br/>" tags turned into newlines before it is sent
                    // as plain text.
                    ShareUtils.shareWechatFriend(mContext, mKouLing.getShare_token().replace("<br/>", "\n"));
                } else {
                    TToast("来晚来一步,券已经领完~");
                }
            }
        });
        // The coupon row and the buy bar both go through jumpTaoBao, so both rely on mKouLing
        // being loaded.
        counp_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTaoBao();
            }
        });
        buy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTaoBao();
            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds up vertical dy to track how far the list has scrolled. With height 640, an
                // offset of 320 gives scale 0.5 and alpha 127, since 127.5 is truncated. At 0 or
                // less the bar is transparent; past 640 it is opaque white.
                overallYScroll = overallYScroll + dy;
                if (overallYScroll <= 0) {//设置标题的背景颜色
                    llSearch.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (overallYScroll > 0 && overallYScroll <= height) {
                    float scale = (float) overallYScroll / height;
                    float alpha = (255 * scale);
                    llSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    /**
     * 所有的变化逻辑
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The distance is measured from oldScrollY minus the toolbar padding. Up to 0, the
        // container is clear and the icon gets a grey circle. Between 0 and mGradualChange, the
        // container's alpha rises while the icon background fades by the same amount. For example,
        // with mGradualChange 200 and a distance of 50, 50/200*255 = 63.75 rounds to 64, which
        // leaves the icon at 191. Beyond that, the container is opaque and the icon background is
        // removed.
        int mMoveDistance = oldScrollY - mToolbarTopPadding;
        if (mMoveDistance <= 0) {
            mToolbarContainer.getBackground().setAlpha(0);
            mToolbarImg.setBackgroundResource(R.drawable.draw_gray_circle_shape);
            mToolbarTitle.setAlpha(0);
        } else if (mMoveDistance < mGradualChange) {
            int alpha = Math.round(mMoveDistance / mGradualChange * 255);
            mToolbarContainer.getBackground().setAlpha(alpha);
            if (mToolbarImg.getBackground() != null) {
                mToolbarImg.getBackground().setAlpha(255 - alpha);
            }
            mToolbarTitle.setAlpha(255 - alpha);
        } else if (mMoveDistance >= mGradualChange) {
            mToolbarContainer.getBackground().setAlpha(255);
            mToolbarImg.setBackgroundResource(0);
            mToolbarTitle.setAlpha(1);
        }
    }

    @Override
    public void setfail(String msg) {
        // Any failure to load the product shows the message and closes the screen.
        TToast(msg);
        finish();
    }

    @Override
    public void setProduct(LmProduct lmProduct) {
        proname_tv.setText("" + lmProduct.getPname());
        // The coupon request goes out first. Its reply supplies the prices that are blanked below,
        // and also closes the loading dialog.
        mPresenter.getCoupon(lmProduct.getPid());
        if (lmProduct.getDetailImages() != null) {
            setWebView(mz_wv, lmProduct.getDetailImages());

        }
        sales_tv.setText("已售" + lmProduct.getSales() + "件");
        price_tv.setText("");
        old_price_tv.setText("");
        shop_name.setText(lmProduct.getShopname());
        // The banner falls back to the single main image when there are no small images or only
        // one. With 3 small images, the banner gets those 3 pages and the main image is not added.
        if (lmProduct.getSmallImages() == null) {
            proImage.add(lmProduct.getProimg());
        } else {
            if (lmProduct.getSmallImages().size() <= 1) {
                proImage.add(lmProduct.getProimg());
            } else {
                proImage.addAll(lmProduct.getSmallImages());
            }
        }
        mzBannerView.setPages(proImage, new MZHolderCreator<ProductBannerViewHolder>() {
            @Override
            public ProductBannerViewHolder createViewHolder() {
                return new ProductBannerViewHolder();
            }
        });
        // Starts auto-scrolling. onDestroy pauses it.
        mzBannerView.start();
        ImageLoadUtil.setImage_Normal(mContext, lmProduct.getShoplogo(), circleImageView);
        // Recommendations are appended under the header when setRecommend is called.
        mPresenter.findRecommend("" + lmProduct.getPid());
    }

    /**
     * Null until setCoupon runs. The share and buy paths check it and show the "coupon gone" toast
     * while it is null.
     */
    private ProductKouLing mKouLing;

    @Override
    public void setCoupon(ProductKouLing productKouLing) {
        dismissLoad();
        mKouLing = productKouLing;
        counpVal_tv.setText(productKouLing.getQuan_price());
        price_tv.setText(productKouLing.getCurrent_price());
        old_price_tv.setText("原价" + productKouLing.getOrigin_price());
        // The string is compared exactly, so only "0" counts as no coupon and gives the plain buy
        // label. Any other value, even "0.00", produces the "save N yuan" label.
        if ("0".equals(productKouLing.getQuan_price())) {
            buy_tv.setText("立即购买");
        } else {
            buy_tv.setText("领券立省" + productKouLing.getQuan_price() + "元");
        }
    }

    /**
     * Hides the detail section when there are zero or one images. Otherwise it joins every URL
     * into full-width img tags, each preceded by a break, and loads the result as HTML. For
     * example, two URLs give two img tags stacked one above the other.
     */
    public void setWebView(WebView webView, List<String> imgs) {
        if (imgs == null) {
            GONE(jsmx_rl);
        } else {
            if (imgs.size() <= 1) {
                GONE(jsmx_rl);
            } else {
                String astr = "";
                for (int i = 0; i < imgs.size(); i++) {
                    astr += ("</br><img src='" + imgs.get(i) + "' style='width:100%' />");
                }
                // The viewport meta tag scales the page to the device width, so width:100% fills
                // the screen.
                String html = "<html>" +
                        "    <meta content=\"width=device-width, initial-scale=1.0\" name=\"viewport\" /> " +
                        "<header></header>" + astr + "</body></html>";
                com.umeng.socialize.utils.Log.d("html", html);
                // With a null base URL, every image src must be an absolute URL to load.
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected ProductPresenter createPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so initUI can call
        // mPresenter.getProduct.
        mPresenter = new ProductPresenter(this);
        return mPresenter;
    }

    /**
     * Opens the coupon link (uland_url) natively through AlibcTrade. This reads mKouLing, which
     * setCoupon fills; until then it shows the same toast as sharing. Trade success and failure
     * callbacks are ignored.
     */
    public void jumpTaoBao() {
        if (mKouLing == null) {
            TToast("来晚来一步,券已经领完~");
            return;
        }
        //打开淘宝
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        TToast("正前往淘宝领券...");
        AlibcBasePage alibcPage = new AlibcPage(mKouLing.getUland_url());
        AlibcTrade.show(ProductActivity.this, alibcPage, alibcShowParams, taokeParams, null, new AlibcTradeCallback() {

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void setRecommend(List<LmProduct> list) {
        // Appends without clearing, so the header stays at position 0 and the recommendations
        // follow it.
        lmProducts.addAll(list);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's auto-scroll before the activity is torn down.
        mzBannerView.pause();
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity. createView inflates one banner page and
     * keeps its ImageView. onBind then loads that position's URL into it, passing R.color.gray1 to
     * the loader.
     */
    public static class ProductBannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageLoadUtil.setImage_Normal(context, data, mImageView, R.color.gray1);
        }

    }
}
