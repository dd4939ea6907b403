/*
 * Checks the settings screen in both sign-in states. Signed in, logout ends the session, hides its
 * button and posts a login_out UserEvent on the default EventBus. Signed out, the screen shows the
 * version, clears the cache directory and opens the feedback screen.
 */
package com.lq.hsyhq.view;

import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.utils.UserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Settings. */
public class SettingActivityTest extends AppTestCase {

    public static class Heard {
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void onEvent(UserEvent event) {
            names.add(event.getName());
        }
    }

    @Test
    public void logoutEndsSessionHidesButtonAndPostsLoginOut() {
        signIn("ming");
        SettingActivity screen = start(SettingActivity.class);
        assertEquals(View.VISIBLE, screen.submit_but.getVisibility());
        assertEquals("退出登录", screen.submit_but.getText().toString());

        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        // Unregistering in finally stops a failing click from leaving the subscriber on the shared
        // default bus for later tests.
        try {
            screen.submit_but.performClick();
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertFalse(AlibcLogin.getInstance().isLogin());
        assertEquals(View.GONE, screen.submit_but.getVisibility());
        assertEquals("退出成功", getTextOfLatestToast());
        assertEquals("[login_out]", heard.names.toString());
    }

    @Test
    public void signedOutHidesLogoutShowsVersionClearsCacheAndOpensHelp() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 3000 bytes in the cache directory make the shown size land in KB.
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = settings.get();
        assertEquals(View.GONE, screen.submit_but.getVisibility());
        assertEquals("版本V1.1", screen.version_tv.getText().toString());
        String before = screen.size_tv.getText().toString();
        assertTrue(before, before.endsWith("KB"));

        // Tapping the size label clears the cache, which deletes the file and resets the label.
        screen.size_tv.performClick();
        assertFalse(junk.exists());
        assertEquals("清理完成~", getTextOfLatestToast());
        assertEquals("0.0Byte", screen.size_tv.getText().toString());

        screen.bangzhu_rl.performClick();
        assertEquals(FankuiActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        settings.destroy();
        // The screen registers itself on EventBus, and destroying it must unregister it.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }
}
