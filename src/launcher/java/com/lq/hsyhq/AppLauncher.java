package com.lq.hsyhq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.hsyhq.view.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import couponapi.CouponApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in its host, Robolectric, the way Android would. MyApp, then the
 * launcher StartActivity; after the splash's 3 s the MainActivity it opens, filled from the coupon API stand-in that
 * this launcher starts on this machine. Prints what the screen shows and writes target/screen.png.
 * Not a test: surefire only runs it when asked with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        CouponApiServer server = CouponApiServer.start(Integer.getInteger("api.port", 0));
        System.setProperty("hsyhq.api.url", server.baseUrl());
        System.setProperty("stub.alibc.cart.url", server.baseUrl() + "/cart.html");
        System.out.println("coupon API stand-in at " + server.baseUrl());
        try {
            ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            print("StartActivity", splash);
            looper.idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("after 3 s: " + next.getComponent().getClassName()
                    + (splash.isFinishing() ? ", splash finished" : ""));
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Let the answers from the API and the images arrive (real time, the main looper idled as they come).
            long end = System.currentTimeMillis() + Long.getLong("launcher.wait", 8000L);
            while (System.currentTimeMillis() < end) {
                looper.idleFor(Duration.ofMillis(50));
                looper.poll(50);
            }
            looper.idle();
            print("MainActivity", main);
            File png = new File("target/screen.png");
            png.getParentFile().mkdirs();
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The first frame starts Glide's cross-fades from the placeholders; the frame after them shows the images.
            root.draw(new Canvas(bitmap));
            looper.idleFor(Duration.ofSeconds(1));
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
