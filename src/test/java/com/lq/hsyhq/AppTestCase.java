package com.lq.hsyhq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import couponapi.CouponApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the coupon API stand-in on this machine (one per class loader), the settings that point
 * the app at it, a signed-out start, and waiting on the main looper for answers from the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static CouponApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = CouponApiServer.start(0);
        }
        System.setProperty("hsyhq.api.url", server.baseUrl());
        System.setProperty("stub.alibc.cart.url", server.baseUrl() + "/cart.html");
    }

    @Before
    public void signedOutWithFreshGlide() throws Exception {
        // Glide and its disk cache are made once a process, in the first test's folders, which Robolectric deletes
        // after that test: make them anew in this test's.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field disk = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        disk.setAccessible(true);
        disk.set(null, null);
        System.clearProperty("stub.alibc.account");
        AlibcLogin.getInstance().logout(IGNORED);
        MainActivity.isCar = false;
    }

    private static final AlibcLoginCallback IGNORED = new AlibcLoginCallback() {
        @Override
        public void onSuccess(int i) {
        }

        @Override
        public void onFailure(int i, String s) {
        }
    };

    /** Signs the account in through the sign-in stand-in, before a screen starts. */
    protected static void signIn(String nick) {
        System.setProperty("stub.alibc.account", nick);
        AlibcLogin.getInstance().showLogin(IGNORED);
    }

    protected static ShadowPausedLooper mainLooper() {
        return (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's threads), 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting on the main looper");
                }
                mainLooper().idle();
                mainLooper().poll(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        mainLooper().idle();
    }

    /** Starts an activity with the extras "0", "1", … as goTo gives them. */
    protected static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i++) {
            intent.putExtra(String.valueOf(i), extras[i]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
