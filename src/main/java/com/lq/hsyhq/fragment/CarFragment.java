/*
 * Shows the logged-in user's Taobao cart inside an embedded WebView, or a placeholder with a login
 * button. Login state is checked in initUI and then followed through UserEvent messages on
 * EventBus. The fragment registers for those in initUI and unregisters in onDestroyView. A
 * successful login from the button posts a "login" event that this same fragment receives, and
 * that event reopens the cart. The IndexView callbacks are left empty, so no presenter data is
 * shown here.
 */
package com.lq.hsyhq.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.contract.IndexPresenter;
import com.lq.hsyhq.contract.IndexView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.utils.UserEvent;
import com.lq.hsyhq.weigit.TradeCallback;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @name 淘宝购物车 fragment
 */
public class CarFragment extends SuperFragment<IndexPresenter> implements IndexView {

    @BindView(R.id.my_webview)
    WebView my_webview;
    @BindView(R.id.login_but)
    Button login_but;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;

    /**
     * Dialog的配置文件
     */
    MDialogConfig config = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(true)
            .build();

    @Override
    public void initUI() {
        EventBus.getDefault().register(this);
        // When not logged in, only the WebView is hidden, and null_rl keeps whatever visibility
        // the layout gives it.
        if (AlibcLogin.getInstance().isLogin()) {
            VISIBLE(my_webview);
            openCar();
        } else {
            GONE(my_webview);
        }
    }

    @Override
    protected IndexPresenter createPresenter() {
        mPresenter = new IndexPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the cart page in H5 mode inside my_webview, through the proxy WebView setting and
     * without a title bar. alibcShowParams, alibcTaokeParams and exParams are fields declared
     * outside this class. Each call installs fresh WebViewClient and WebChromeClient instances.
     */
    public void openCar() {
        AlibcBasePage mBaseCartsPage = new AlibcMyCartsPage();
        //在showParams中配置openType为OpenType.H5
        alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        alibcShowParams.setProxyWebview(true);
        alibcShowParams.setShowTitleBar(false);
        alibcShowParams.setProxyWebview(true);
        my_webview.getSettings().setJavaScriptEnabled(true);
        my_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        AlibcTrade.show(getActivity(), my_webview, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("url----", url);
                my_webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each page start opens a progress dialog, and this closes the loading state once
                // that page has finished.
                dismissLoad();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MProgressDialog.showProgress(context, config);
            }
        }, new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
        }, mBaseCartsPage, alibcShowParams, alibcTaokeParams, exParams, new TradeCallback());
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        if ("login_out".equals(event.getName())) {
            VISIBLE(null_rl);
            GONE(my_webview);
        }
        if ("login".equals(event.getName())) {
            openCar();
            GONE(null_rl);
            VISIBLE(my_webview);
        }
    }

    //处理回退按钮：网页能回退则回退，否则清除购物车标志位
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("GameFragmet事件", "OK");
            if (my_webview.canGoBack()) {
                my_webview.goBack();
            } else {
                MainActivity.isCar = false;
            }
        }
        return true;
    }

    @Override
    protected void initListener() {

        login_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already authorised user only gets a toast. Otherwise the SDK login flow
                // starts, and both its outcomes call dismissLoad.
                if (AlibcLogin.getInstance().isLogin()) {
                    TT("已授权!");
                } else {
                    TT("开始授权!");
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int i) {
                            TT("淘宝授权成功!");
                            // onEvent in this fragment receives this event, and it opens the cart
                            // and swaps the placeholder for the WebView.
                            EventBus.getDefault().post(new UserEvent("login", ""));
                            dismissLoad();
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            TT("授权失败,请稍候再试!");
                            dismissLoad();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    /**
     * The IndexView callbacks below are intentionally empty, because this screen renders nothing
     * from the presenter.
     */
    @Override
    public void setProduct(List<LmProduct> products) {

    }

    @Override
    public void setProductMore(List<LmProduct> products) {

    }

    @Override
    public void setBanner(List<YHBanner> products) {

    }

    @Override
    public void setModel(List<YHBanner> products) {

    }

    @Override
    public void setmenu(List<YHBanner> products) {

    }
}
