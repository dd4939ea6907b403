/*
 * Checks ImgDonwloads and the API client's downloadApp. ImgDonwloads downloads images by URL,
 * saves them as JPEGs under Constant.imagFilePatch, broadcasts each saved file to the media
 * scanner and toasts the outcome. downloadApp is reached through a BasePresenter subscription.
 * Saved files are found by listing the folder before and after, and broadcasts are counted in the
 * application's shadow list, which keeps growing across the whole test.
 */
package com.lq.hsyhq.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.view.AboutActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.exceptions.Exceptions;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving images from URLs, and downloading a file through the API client. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest extends AppTestCase {

    /**
     * Copied into an ArrayList because the list from Arrays.asList is fixed-size and would reject
     * removeAll below.
     */
    private static List<File> images() {
        return new ArrayList<>(Arrays.asList(new File(Constant.imagFilePatch).listFiles()));
    }

    @Test
    public void imagesAreSavedAsJpegsAnnouncedToTheMediaScannerAndToasted() {
        Activity activity = start(AboutActivity.class);
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        List<File> before = images();
        ImgDonwloads.donwloadImg(activity, server.baseUrl() + "/static/p01.png");
        // A dialog shows while the single download runs, and close dismisses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        ImgDonwloads.close();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<File> saved = images();
        saved.removeAll(before);
        assertEquals(1, saved.size());
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.get(0).getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // Only the bounds are decoded: the saved file must be a JPEG 64 pixels wide, and the scan
        // broadcast must point at that same file.
        assertEquals(64, jpeg.outWidth);
        Intent scan = broadcasts.get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved.get(0)), scan.getData());

        ShadowToast.reset();
        String url = server.baseUrl() + "/static/p02.png";
        // A batch naming the same URL twice saves two more files, giving three new files and three
        // scan broadcasts in all.
        ImgDonwloads.donwloadImgs(activity, Arrays.asList(url, url));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(before.size() + 3, images().size());
        assertEquals(3, broadcasts.size());

        // A missing image, alone or first in a batch, comes back as no bitmap: nothing is announced, and the toast
        // says so, though the save before it succeeded.
        String missing = server.baseUrl() + "/static/missing.png";
        // Each failing case runs after a successful single save, and the toast count is reset in
        // between. The failure toast therefore comes from the failing call alone.
        for (Runnable failing : Arrays.<Runnable>asList(() -> ImgDonwloads.donwloadImg(activity, missing),
                () -> ImgDonwloads.donwloadImgs(activity, Arrays.asList(missing, url)))) {
            ShadowToast.reset();
            ImgDonwloads.donwloadImg(activity, url);
            waitFor(() -> ShadowToast.shownToastCount() == 1);
            ShadowToast.reset();
            failing.run();
            waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("图片保存失败！", ShadowToast.getTextOfLatestToast());
        }
        // The two successful saves in the loop add two broadcasts to the earlier three; the
        // failing calls add none.
        assertEquals(5, broadcasts.size());
    }

    @Test
    public void downloadAppStreamsTheFileAtTheUrl() throws Exception {
        final TestSubscriber<byte[]> app = new TestSubscriber<>();
        // An anonymous BasePresenter with a null view whose initializer block subscribes, so the
        // download starts while the object is being built.
        new BasePresenter<Object>(null) {
            {
                addSubscription(apiStores.downloadApp(server.baseUrl() + "/static/app.apk").map(body -> {
                    try {
                        return body.bytes();
                    } catch (IOException e) {
                        // bytes() throws a checked IOException, which map's function cannot
                        // declare. It is rethrown unchecked and reaches the subscriber through
                        // onError.
                        throw Exceptions.propagate(e);
                    }
                }), app);
            }
        };
        waitFor(() -> app.getCompletions() == 1);
        app.assertNoErrors();
        // The bytes received must match, byte for byte, the apk resource on the test classpath.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/couponapi/static/app.apk").toURI())),
                app.getOnNextEvents().get(0));
    }
}
