/*
 * Renders images loaded through ImageLoadUtil, GlideImageLoader and CircleImageView into 100 by
 * 100 views added to an AboutActivity, then checks pixel colours of the drawn result. frames waits
 * for the Glide request kept in the view's tag to complete or fail and draws the view. It then
 * idles the main looper for one second, so the cross-fade can finish, and draws again. The tests
 * cover placeholder and error images, rounding, circle cropping, blur, and clearing Glide's memory
 * and disk caches.
 */
package com.lq.hsyhq.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.R;
import com.lq.hsyhq.view.AboutActivity;
import com.lq.hsyhq.weigit.CircleImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Images through Glide into views on a screen, their transformations, CircleImageView. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest extends AppTestCase {
    /**
     * Colour expected at the centre of my_touxiang, which is passed below as both the placeholder
     * and the error image.
     */
    private static final int AVATAR = 0xff8fa3b8; // my_touxiang's fill
    private Activity activity;

    @Before
    public void startHost() {
        activity = start(AboutActivity.class);
    }

    private <V extends ImageView> V show(V v) {
        // Every view is laid out at 100 by 100, the same size as the bitmaps draw creates, so the
        // checked coordinates are view coordinates.
        activity.addContentView(v, new ViewGroup.LayoutParams(100, 100));
        return v;
    }

    private static String png(String name) {
        return server.baseUrl() + "/static/" + name + ".png";
    }

    // the view drawn when its Glide request ends and once the cross-fade is over
    private static Bitmap[] frames(final View v) {
        // Glide keeps its request in the view's tag. Accepting failure as well as completion lets
        // the error-image case finish too.
        waitFor(() -> ((Request) v.getTag()).isComplete() || ((Request) v.getTag()).isFailed());
        Bitmap first = draw(v);
        mainLooper().idleFor(Duration.ofSeconds(1));
        return new Bitmap[] {first, draw(v)};
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    // Glide decodes opaque images as RGB_565
    private static void assertShows(int colour, Bitmap b, int x, int y) {
        // Compares each of the four 8-bit channels separately, with a tolerance of 8, because
        // RGB_565 drops low bits. For example, a red of 0xb6 kept in 5 bits reads back as 0xb5.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(colour >>> shift & 0xff, b.getPixel(x, y) >>> shift & 0xff, 8);
        }
    }

    @Test
    public void urlsAndResourcesLoadWithPlaceholderAndErrorImages() {
        ImageView product = show(new ImageView(activity));
        ImageLoadUtil.setImage_Normal(activity, png("p01"), product, R.mipmap.my_touxiang);
        Bitmap[] fade = frames(product);
        // The frame drawn as soon as the request completes still shows the placeholder exactly;
        // after the fade, the product's colour shows.
        assertEquals(AVATAR, fade[0].getPixel(50, 50));
        assertShows(0xffb6b13f, fade[1], 50, 50);

        ImageView missing = show(new ImageView(activity));
        ImageLoadUtil.setCirlcleImage_Normal(activity, png("missing"), R.mipmap.my_touxiang, missing);
        // A missing URL ends on the error image, which is the same my_touxiang resource.
        assertShows(AVATAR, frames(missing)[1], 50, 50);

        ImageView avatar = show(new ImageView(activity));
        ImageLoadUtil.setImage_Normal(activity, R.mipmap.my_touxiang, avatar);
        assertShows(AVATAR, frames(avatar)[1], 50, 50);

        ImageView banner = show(new ImageView(activity));
        new GlideImageLoader().displayImage(activity, png("b1"), banner);
        assertShows(0xff995454, frames(banner)[1], 50, 50);
    }

    @Test
    public void roundCircleAndBlurShapeTheImage() throws Exception {
        ImageView round = show(new ImageView(activity));
        ImageLoadUtil.setRoundImage_Normal(activity, png("p02"), 10, round);
        Bitmap b = frames(round)[1];
        // With radius 10, the very corner is transparent, while (8,8) is already inside the
        // rounded shape.
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        assertShows(0xff6d1699, b, 8, 8);

        ImageView circle = show(new ImageView(activity));
        ImageLoadUtil.setCirlcleImage_Normal(activity, png("p03"), circle);
        b = frames(circle)[1];
        // Circle cropping clears (8,8), which lies about 59 pixels from the centre and so outside
        // the 50-pixel circle, but keeps the centre.
        assertEquals(0, Color.alpha(b.getPixel(8, 8)));
        assertShows(0xff6df29e, b, 50, 50);

        // black left half, white right half: the edge (x 50 on screen) gets soft
        int[] pixels = new int[64 * 64];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 64 < 32 ? Color.BLACK : Color.WHITE;
        }
        Bitmap edge = Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "edge.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            edge.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView blur = show(new ImageView(activity));
        ImageLoadUtil.setBlurTransformation(activity, file.getPath(), blur);
        b = frames(blur)[1];
        // Far from the edge the black stays pure black. At x 44, near the edge, the blur mixes in
        // white, giving a red of about 96 within a tolerance of 60.
        assertEquals(0, Color.red(b.getPixel(2, 50)));
        assertEquals(96, Color.red(b.getPixel(44, 50)), 60);

        CircleImageView shop = show(new CircleImageView(activity));
        // CircleImageView is given a plain ColorDrawable instead of a loaded image. Its corner
        // comes out transparent, and the top-centre pixel is exactly blue.
        shop.setImageDrawable(new ColorDrawable(Color.BLUE));
        mainLooper().idle();
        b = draw(shop);
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
        assertEquals(Color.BLUE, b.getPixel(50, 1));
    }

    @Test
    public void clearingEmptiesMemoryAndDiskCaches() {
        ImageView first = show(new ImageView(activity));
        ImageLoadUtil.setImage_Normal(activity, png("p04"), first);
        frames(first);
        Glide.clear(first); // the image moves to the memory cache
        ImageView again = show(new ImageView(activity));
        ImageLoadUtil.setImage_Normal(activity, png("p04"), again);
        assertNotNull(again.getDrawable()); // shown at once from memory
        Glide.clear(again);

        ImageLoadUtil.clearMemory(activity);
        ImageView afterClear = show(new ImageView(activity));
        ImageLoadUtil.setImage_Normal(activity, png("p04"), afterClear);
        // After clearMemory, the same URL is no longer shown at once and must load again before
        // frames sees the request complete.
        assertNull(afterClear.getDrawable());
        frames(afterClear);

        final File disk = Glide.getPhotoCacheDir(activity);
        // More than one file in Glide's photo cache folder shows the loads were written to disk.
        // The wait after clearDiskCache also accepts the folder being gone.
        assertTrue(disk.list().length > 1);
        ImageLoadUtil.clearDiskCache(activity);
        waitFor(() -> disk.list() == null || disk.list().length == 0);
    }
}
