/*
 * Drives the in-app web screen through Robolectric's web view shadow, calling the client callbacks
 * by hand because nothing really loads. A finished product page shows a coupon bar that opens the
 * coupon, and any other page hides it. The tests then cover back handling, the title, the java_obj
 * bridge, and the tutorial and about screens.
 */
package com.lq.hsyhq.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.InJavaScriptLocalObj;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The web page with its coupon, the tutorial page and the about screen. */
public class WebPagesTest extends AppTestCase {

    @Test
    public void productPageShowsCouponBarThatOpensCouponAndOtherPageHidesIt() {
        String item = server.baseUrl() + "/item/100001.html";
        MyWebViewActivity screen = start(MyWebViewActivity.class, item);
        ShadowWebView web = shadowOf(screen.webview);
        assertEquals(item, web.getLastLoadedUrl());
        // The bar stays hidden until a page has finished loading.
        assertEquals(View.GONE, screen.coupon_linear.getVisibility());

        WebViewClient client = web.getWebViewClient();
        // onPageFinished is invoked directly, and it answers by loading a script that passes the
        // page HTML to java_obj.showSource.
        client.onPageFinished(screen.webview, item);
        assertEquals("javascript:window.java_obj.showSource('<head>'+document.getElementsByTagName('html')[0]"
                + ".innerHTML+'</head>');", web.getLastLoadedUrl());
        // The bar appears asynchronously, so the test waits for it.
        waitFor(() -> screen.coupon_linear.getVisibility() == View.VISIBLE);
        assertEquals("领券再省20元", screen.counp_tv.getText().toString());

        screen.coupon_linear.performClick();
        Intent coupon = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, coupon.getAction());
        assertEquals(server.baseUrl() + "/coupon/100001.html", coupon.getDataString());
        assertEquals("正前往淘宝领券...", getTextOfLatestToast());

        // Finishing a URL that is not a product page hides the bar again.
        client.onPageFinished(screen.webview, server.baseUrl() + "/cart.html");
        waitFor(() -> screen.coupon_linear.getVisibility() == View.GONE);
    }

    @Test
    public void backWalksHistoryHidingBarThenCloses() {
        String item = server.baseUrl() + "/item/100001.html";
        MyWebViewActivity screen = start(MyWebViewActivity.class, item);
        ShadowWebView web = shadowOf(screen.webview);
        // Two history entries give the web view somewhere to go back to.
        web.pushEntryToHistory(server.baseUrl() + "/index.html");
        web.pushEntryToHistory(item);
        web.getWebViewClient().onPageFinished(screen.webview, item);
        waitFor(() -> screen.coupon_linear.getVisibility() == View.VISIBLE);

        // With history available, the back icon steps back once and hides the bar instead of
        // closing the screen.
        screen.back_iv.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(View.GONE, screen.coupon_linear.getVisibility());
        assertFalse(screen.isFinishing());

        // The back key now finishes the screen and reports the key as handled.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void titleFollowsPageAndPageSourceReachesJavaObject() {
        MyWebViewActivity screen = start(MyWebViewActivity.class, server.baseUrl() + "/cart.html");
        ShadowWebView web = shadowOf(screen.webview);
        web.pushEntryToHistory(server.baseUrl() + "/item/100002.html");
        web.getWebChromeClient().onReceivedTitle(screen.webview, "纯棉 短袖T恤");
        // The title bar shows the URL of the current history entry, not the title that was
        // received.
        assertEquals(server.baseUrl() + "/item/100002.html", screen.title_tv.getText().toString());

        InJavaScriptLocalObj javaObj = (InJavaScriptLocalObj) web.getJavascriptInterface("java_obj");
        javaObj.showSource("<head><title>购物车</title></head>");
        // The bridge logs the page source under the web_view tag.
        assertEquals("<head><title>购物车</title></head>", ShadowLog.getLogsForTag("web_view").get(0).msg);
    }

    @Test
    public void tutorialShowsTitleAndUrlAndBackCloses() {
        String url = server.baseUrl() + "/item/100003.html";
        // The title and the URL are passed as two extras, in that order.
        JiaoChengActivity screen = start(JiaoChengActivity.class, "使用教程", url);
        assertEquals("使用教程", screen.title_tv.getText().toString());
        assertEquals(url, shadowOf(screen.web_view).getLastLoadedUrl());
        screen.back_iv.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsAndBackIconCloses() {
        AboutActivity screen = start(AboutActivity.class);
        // Nothing is loaded on this screen; only the back icon is checked.
        assertTrue(screen.back_iv.isShown());
        assertFalse(screen.isFinishing());
        screen.back_iv.performClick();
        assertTrue(screen.isFinishing());
    }
}
