/*
 * Exercises the My tab. Tapping the avatar signs in, which must update the nickname and avatar and
 * register the member with the server. A logout event must reset every live My tab. The test also
 * covers a failed sign-in, the rows that open other screens or the market page, and a share flow
 * that fetches its config once. Sign-in succeeds when the stub.alibc.account property is set
 * before the tap and fails when it is not.
 */
package com.lq.hsyhq.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.utils.UserEvent;
import com.lq.hsyhq.view.FankuiActivity;
import com.lq.hsyhq.view.JiaoChengActivity;
import com.lq.hsyhq.view.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The My tab. */
public class MyFragmentTest extends AppTestCase {

    private static MyFragment myTab(MainActivity main) {
        return (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void avatarSignsInRegistersMemberAndLogoutEventResetsHeader() {
        MainActivity main = start(MainActivity.class, "MY");
        MyFragment my = myTab(main);
        // Before any sign-in, the nickname shows the signed-out text and an avatar drawable loads
        // asynchronously. That drawable is kept so the test can tell later when a new image has
        // replaced it.
        assertEquals("未登录", my.nick_tv.getText().toString());
        waitFor(() -> my.head_iv.getDrawable() != null);
        Drawable unsigned = my.head_iv.getDrawable();

        System.setProperty("stub.alibc.account", "xiaomei");
        System.setProperty("stub.alibc.avatar", server.baseUrl() + "/static/logo.png");
        my.head_iv.performClick();
        // System properties outlive a test within the JVM, so the avatar URL is cleared right
        // after the click. The nickname is asserted with no wait, so sign-in must set it during
        // the click.
        System.clearProperty("stub.alibc.avatar");
        assertEquals("xiaomei", my.nick_tv.getText().toString());
        waitFor(() -> my.head_iv.getDrawable() != null && my.head_iv.getDrawable() != unsigned);
        // A one-element array lets the lambda record the matching member, since a lambda cannot
        // assign to an enclosing local variable.
        Map<?, ?>[] member = new Map<?, ?>[1];
        // Registration reaches the server asynchronously. The loop keeps the last member whose
        // nick is xiaomei, and the open id, sid and avatar URL it was sent with are then checked.
        waitFor(() -> {
            for (Object m : server.members().values()) {
                member[0] = "xiaomei".equals(((Map<?, ?>) m).get("nick")) ? (Map<?, ?>) m : member[0];
            }
            return member[0] != null;
        });
        assertEquals("open-xiaomei", member[0].get("openId"));
        assertEquals("sid-xiaomei", member[0].get("openSid"));
        assertEquals(server.baseUrl() + "/static/logo.png", member[0].get("avatarUrl"));

        // A later My tab shows the live session.
        MyFragment again = myTab(start(MainActivity.class, "MY"));
        assertEquals("xiaomei", again.nick_tv.getText().toString());

        // A single logout event resets both tabs with no wait, so each My tab must handle it on
        // the posting thread.
        EventBus.getDefault().post(new UserEvent("login_out", ""));
        assertEquals("未登录", my.nick_tv.getText().toString());
        assertEquals("未登录", again.nick_tv.getText().toString());
    }

    @Test
    public void failedSignInSaysSoAndStaysSignedOut() {
        MyFragment my = myTab(start(MainActivity.class, "MY"));
        my.head_iv.performClick();
        assertEquals("授权失败,请稍候再试!", getTextOfLatestToast());
        assertEquals("未登录", my.nick_tv.getText().toString());
        // The sign-in attempt showed a dialog, and it must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowsOpenTheirScreensAndRateOpensMarket() {
        MainActivity main = start(MainActivity.class, "MY");
        MyFragment my = myTab(main);
        my.about_rl.performClick();
        Intent about = nextStarted(main);
        assertEquals(JiaoChengActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("0"));
        assertEquals("http://app-site.example/about_hs.html", about.getStringExtra("1"));
        my.jiaocheng_rl.performClick();
        Intent tutorial = nextStarted(main);
        assertEquals(JiaoChengActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("使用教程", tutorial.getStringExtra("0"));
        assertEquals("http://app-site.example/jiaocheng_hs.html", tutorial.getStringExtra("1"));
        my.fankui_rl.performClick();
        assertEquals(FankuiActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        my.setting_iv.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Rating opens the store page for the app's package through ACTION_VIEW, not an in-app
        // screen.
        my.pingfen_rl.performClick();
        Intent rate = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lq.hsyhq", rate.getDataString());
    }

    @Test
    public void recommendFetchesShareConfigOnceAndShareButtonReusesIt() {
        MainActivity main = start(MainActivity.class, "MY");
        MyFragment my = myTab(main);
        my.tuijian_rl.performClick();
        Intent[] sent = new Intent[1];
        // The first recommendation sends only after the share config arrives from the server.
        // nextStarted returns null until then, and the array keeps the intent once one is found.
        waitFor(() -> (sent[0] = nextStarted(main)) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("省钱优惠券", sent[0].getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "/static/app.apk"));

        // The share button reuses the config already fetched, so the send starts at once with the
        // same text. The final null shows that no extra activity was started.
        my.share_but.performClick();
        Intent again = nextStarted(main);
        assertEquals(Intent.ACTION_SEND, again.getAction());
        assertEquals(sent[0].getStringExtra(Intent.EXTRA_TEXT), again.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(nextStarted(main));
    }
}
