/*
 * Drives the cart tab of MainActivity through sign-in and sign-out. A signed-in start loads the
 * URL from the stub.alibc.cart.url property into the fragment's WebView. A signed-out start keeps
 * the WebView hidden until the login button succeeds. A logout event posted on the default
 * EventBus brings the empty layout back.
 */
package com.lq.hsyhq.fragment;

import android.view.View;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.utils.UserEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The cart tab. */
public class CarFragmentTest extends AppTestCase {

    private static CarFragment cartTab() {
        // Started with "CAR", MainActivity's fragment_container is expected to hold the cart
        // fragment; the cast throws if it holds another fragment.
        MainActivity main = start(MainActivity.class, "CAR");
        return (CarFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void signedInCartLoadsInItsWebView() {
        signIn("ming");
        CarFragment cart = cartTab();
        assertEquals(View.VISIBLE, cart.my_webview.getVisibility());
        assertEquals(System.getProperty("stub.alibc.cart.url"), shadowOf(cart.my_webview).getLastLoadedUrl());
    }

    @Test
    public void loginButtonShowsCartAndLogoutEventShowsEmptyLayout() {
        CarFragment cart = cartTab();
        assertEquals(View.GONE, cart.my_webview.getVisibility());
        assertNull(shadowOf(cart.my_webview).getLastLoadedUrl());

        // With no stub.alibc.account property set, this first click fails: a toast appears and the
        // WebView stays hidden.
        cart.login_but.performClick();
        assertEquals("授权失败,请稍候再试!", getTextOfLatestToast());
        assertEquals(View.GONE, cart.my_webview.getVisibility());

        // Setting the account property before the second click makes sign-in succeed, so the empty
        // layout hides and the cart URL loads.
        System.setProperty("stub.alibc.account", "ming");
        cart.login_but.performClick();
        assertEquals(View.GONE, cart.null_rl.getVisibility());
        assertEquals(View.VISIBLE, cart.my_webview.getVisibility());
        assertEquals(System.getProperty("stub.alibc.cart.url"), shadowOf(cart.my_webview).getLastLoadedUrl());

        // Visibility is checked right after post with no wait, so the fragment must handle the
        // logout event on the posting thread.
        EventBus.getDefault().post(new UserEvent("login_out", ""));
        assertEquals(View.VISIBLE, cart.null_rl.getVisibility());
        assertEquals(View.GONE, cart.my_webview.getVisibility());
    }
}
