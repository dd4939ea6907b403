/*
 * Shows the page given as intent extra "0" and offers a coupon shortcut for it. Every finished
 * page load is passed to WebViewPresenter.parsingPwd. The presenter answers through setCoupon,
 * which stores the ProductKouLing and shows a panel with the coupon price. Tapping that panel
 * opens the product's uland URL through AlibcTrade. Both the back icon and the hardware back key
 * step back through web history, hiding the panel and dropping the stored product, and they close
 * the screen once no history is left.
 */
package com.lq.hsyhq.view;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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
import com.lq.hsyhq.InJavaScriptLocalObj;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.WebViewPresenter;
import com.lq.hsyhq.contract.WebViewView;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.utils.StatusBarUtil;
import com.maning.mndialoglibrary.MProgressDialog;

public class MyWebViewActivity extends SuperActivity<WebViewPresenter> implements WebViewView {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.counp_tv)
    TextView counp_tv;
    @BindView(R.id.coupon_linear)
    RelativeLayout coupon_linear;

    // 需要跳转的地址
    String url;
    /**
     * Set only by setCoupon for a price other than "0", and cleared on every back step; the panel
     * click reads its uland URL.
     */
    ProductKouLing productKouLing;


    @Override
    public void initUI() {
        url = getIntent().getStringExtra("0");
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);

        webview.getSettings().setJavaScriptEnabled(true);//启用js
        webview.getSettings().setBlockNetworkImage(true);//不加载网络图片
        // Exposes InJavaScriptLocalObj to page scripts as window.java_obj, the name the script
        // injected in onPageFinished calls.
        webview.addJavascriptInterface(new InJavaScriptLocalObj(mContext), "java_obj");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //显示网页标题
                title_tv.setText(view.getTitle());
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //显示网页标题
                title_tv.setText(view.getTitle());

            }
        });
        webview.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each page that finishes loading, so the presenter checks whichever page
                // is now shown.
                mPresenter.parsingPwd(url);
                MProgressDialog.dismissProgress();
                // Injects a script that wraps the page's html innerHTML in head tags and passes it
                // to java_obj.showSource.
                view.loadUrl("javascript:window.java_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MProgressDialog.showProgress(mContext);
            }
        });

        webview.loadUrl(url);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When there is history, step back and clear the coupon state, because it belonged
                // to the page being left; otherwise close the screen.
                if (webview.canGoBack()) {
                    webview.goBack();
                    GONE(coupon_linear);
                    productKouLing = null;
                } else {
                    finish();
                }
            }
        });
        coupon_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the native open type, with the second flag set to false.
                AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
                TToast("正前往淘宝领券...");
                // Uses the uland URL of the last product stored by setCoupon.
                AlibcBasePage alibcBasePage = new AlibcPage(productKouLing.getUland_url());
                // Both trade callbacks are empty, so success or failure leaves this screen
                // unchanged.
                AlibcTrade.show(MyWebViewActivity.this, alibcBasePage, alibcShowParams, taokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {


                    }
                });
            }
        });
    }

    @Override
    protected WebViewPresenter createPresenter() {
        // Also stores the presenter in mPresenter, which onPageFinished calls.
        return mPresenter = new WebViewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void setCoupon(ProductKouLing productKouLing) {
        // A null result hides the panel. A price of exactly "0" changes nothing, so the panel
        // keeps its current state. Any other price stores the product and shows the panel; a price
        // of "5", for example, puts 5 into the label text.
        if (productKouLing != null) {
            if (!"0".equals(productKouLing.getQuan_price())) {
                this.productKouLing = productKouLing;
                VISIBLE(coupon_linear);
                counp_tv.setText("领券再省" + productKouLing.getQuan_price() + "元");
            }

        } else {
            GONE(coupon_linear);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the activity's default back handling does not
        // also run; other keys return false and are left to the system.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//回退键
            if (webview.canGoBack()) {
                webview.goBack();
                GONE(coupon_linear);
                productKouLing =null;
            } else {
                finish();
            }
            return true;
        } else {
            return false;

        }


    }
}
