/*
 * Robolectric tests of MainActivity's bottom tabs and its back key. shown checks that at most one
 * fragment in the container is visible and returns that one, and back sends one fresh key press.
 * The tests check how tab clicks and the start extra pick a fragment, the static isCar flag,
 * EventBus unregistering on destroy, the press-twice exit that clears the cache, and back inside
 * the cart web page.
 */
package com.lq.hsyhq;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lq.hsyhq.fragment.CarFragment;
import com.lq.hsyhq.fragment.CategoryFragment;
import com.lq.hsyhq.fragment.MyFragment;
import com.lq.hsyhq.fragment.New_IndexFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of MainActivity and its back key. */
public class MainActivityTest extends AppTestCase {

    private static Fragment shown(MainActivity main) {
        // Idling first lets pending fragment transactions commit, so the fragment list is current;
        // a container with no visible fragment gives null.
        mainLooper().idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static boolean back(MainActivity main) {
        // A new down event has repeat count 0, which counts as a real press rather than a held
        // key.
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensOnHomeAndTabsShowTheirFragmentHidingThePreviousAndLetThemGoWhenClosed() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        assertTrue(main.index_rb.isChecked());
        Fragment home = shown(main);
        assertTrue(home instanceof New_IndexFragment);

        main.category_rb.performClick();
        assertTrue(shown(main) instanceof CategoryFragment);
        assertTrue(home.isHidden());
        main.car_rb.performClick();
        assertTrue(shown(main) instanceof CarFragment);
        // isCar is true only while the cart tab is shown, and picking another tab clears it.
        assertTrue(MainActivity.isCar);
        main.my_rb.performClick();
        assertTrue(shown(main) instanceof MyFragment);
        assertFalse(MainActivity.isCar);
        main.index_rb.performClick();
        // Coming back to home shows the same instance, so tabs are hidden and shown rather than
        // recreated.
        assertEquals(home, shown(main));

        // Captured before destroy, because the fragment manager no longer lists the tabs
        // afterwards.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        screen.destroy();
        for (Fragment tab : tabs) {
            assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
        }
    }

    @Test
    public void extraOpensThatTabWithItsButtonChecked() {
        // The first extra names the tab to open on.
        MainActivity category = start(MainActivity.class, "CATEGORY");
        assertTrue(category.category_rb.isChecked());
        assertTrue(shown(category) instanceof CategoryFragment);
        MainActivity car = start(MainActivity.class, "CAR");
        assertTrue(car.car_rb.isChecked());
        assertTrue(shown(car) instanceof CarFragment);
        MainActivity my = start(MainActivity.class, "MY");
        assertTrue(my.my_rb.isChecked());
        assertTrue(shown(my) instanceof MyFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsClearsCacheAndFinishes() throws Exception {
        Field isExit = MainActivity.class.getDeclaredField("isExit");
        isExit.setAccessible(true);
        // isExit is static and outlives a test, so it is reset before the first press here.
        isExit.set(null, false); // another test's press may still be inside its window
        MainActivity main = start(MainActivity.class);
        File cached = new File(main.getCacheDir(), "page.json");
        // A file in the cache folder, which a real exit is expected to delete.
        assertTrue(cached.createNewFile());

        // Other keys, and back held down so that it repeats, neither arm nor take the exit.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(back(main));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(cached.exists());
        // A repeat count of 1 is a held key, which must not take the exit the earlier press armed.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1));
        assertFalse(main.isFinishing());
        // A second real press inside the window finishes the activity and clears the cache.
        back(main);
        assertTrue(main.isFinishing());
        assertFalse(cached.exists());
    }

    @Test
    public void backOnCartTabWalksCartHistoryInsteadOfExiting() {
        MainActivity main = start(MainActivity.class);
        main.car_rb.performClick();
        WebView web = shown(main).getView().findViewById(R.id.my_webview);
        // Two history entries, so the first back returns to the cart page and stays on the cart
        // tab.
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/cart.html"); // the cart page, then a product from it
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/item/100001.html");
        ShadowToast.reset();

        back(main);
        assertEquals(server.baseUrl() + "/cart.html", web.getOriginalUrl());
        assertTrue(MainActivity.isCar);
        // With no earlier page left, this back clears the cart state without a toast and without
        // finishing.
        back(main);
        assertFalse(MainActivity.isCar);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
