/*
 * Robolectric tests of app startup, the push services and the accessibility service. Each one
 * relies on the app's startup having already run when the test starts. The first checks the
 * constants and folders set up at launch, then drives the main looper's clock through the splash
 * delay. The others query the package manager to confirm that the services are declared, then
 * check the values the push client stored and a log line the accessibility service writes.
 */
package com.lq.hsyhq;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.accessibility.AccessibilityEvent;

import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.service.AutoInstallService;
import com.lq.hsyhq.service.GeTuiIntentService;
import com.lq.hsyhq.service.GeTuiPushService;
import com.lq.hsyhq.utils.PreferenceUtils;
import com.lq.hsyhq.view.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, push and the accessibility service. */
public class AppStartTest extends AppTestCase {

    @Test
    public void appInitialisesThenSplashOpensMainAfterThreeSeconds() {
        assertEquals("1.1", Constant.version);
        assertEquals("official", Constant.CHANNEL);
        assertTrue(Constant.AlibcTradeSuccess);
        assertNotNull(PreferenceUtils.getInstance());
        // Both folders must already exist, so startup creates them before any activity runs.
        assertTrue(new File(Constant.appFilePatch).isDirectory());
        assertTrue(new File(Constant.imagFilePatch).isDirectory());

        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling 2900 ms and then 100 ms brackets the three-second delay: nothing may start at 2.9
        // s, and by 3.0 s MainActivity has started and the splash is finishing.
        mainLooper().idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
        mainLooper().idleFor(Duration.ofMillis(100));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Back on the splash closes it, and the main screen does not follow.
        ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
        left.get().onBackPressed();
        // Pressing back and then destroying the screen must drop the pending switch, so even
        // idling the full 3000 ms afterwards starts nothing.
        left.pause().stop().destroy();
        mainLooper().idleFor(Duration.ofMillis(3000));
        assertNull(nextStarted(left.get()));
    }

    @Test
    public void pushClientIdReachesIntentServiceAndResetTaskStoresClientState() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getServiceInfo throws NameNotFoundException for a service that is not declared, so these
        // two calls are themselves the check.
        pm.getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), GeTuiPushService.class), 0);
        pm.getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), GeTuiIntentService.class), 0);

        String clientId = com.igexin.push.core.g.y;
        assertNotNull(clientId);
        // The client id read from the push library must already have been copied into
        // Constant.GTID.
        assertEquals(clientId, Constant.GTID);
        com.igexin.push.core.b.g store = com.igexin.push.core.b.g.a();
        assertEquals(clientId, store.get(2));
        assertEquals(String.valueOf(com.igexin.push.core.g.q), store.get(1));
        assertEquals(com.igexin.push.core.g.r, store.get(20));
    }

    @Test
    public void accessibilityServiceIsRegisteredAndLogsEventPackage() {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService")
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Exactly one accessibility service is declared for this package, and it is bound behind
        // the system permission.
        assertEquals(1, services.size());
        assertEquals(AutoInstallService.class.getName(), services.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", services.get(0).serviceInfo.permission);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.shop");
        Robolectric.setupService(AutoInstallService.class).onAccessibilityEvent(event);
        // The service writes the event's package name, prefixed by two underscores, as the first
        // entry under this tag.
        assertEquals("__com.example.shop", ShadowLog.getLogsForTag("无障碍").get(0).msg);
    }
}
