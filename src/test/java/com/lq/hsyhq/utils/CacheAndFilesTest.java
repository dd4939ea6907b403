/*
 * Checks the app's key-value cache through CacheDataUtil and a fragment's mCache, and the
 * cache-folder tools DataCleanManager and FileUtils. The first test writes JSON, a bean, a string
 * and a short-lived entry, reads them back through both handles, and checks removal, expiry and
 * clearing. The second writes files of known size into the internal and external cache folders,
 * then checks the readable total and that clearing empties them.
 */
package com.lq.hsyhq.utils;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lq.hsyhq.AppTestCase;
import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.fragment.CategoryFragment;
import com.lq.hsyhq.http.model.bean.LmCategory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local cache, the cache folder size and the folder tools. */
public class CacheAndFilesTest extends AppTestCase {

    @Test
    public void cacheKeepsStringsAndJsonUntilTheirLifetimeEnds() {
        MainActivity main = start(MainActivity.class, "CATEGORY");
        // Read as SuperFragment to reach its mCache field; the instanceof check then confirms that
        // the category tab is shown.
        SuperFragment<?> category = (SuperFragment<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(category instanceof CategoryFragment);
        CacheDataUtil cache = CacheDataUtil.getInstance(main);

        JsonObject json = new JsonObject();
        json.addProperty("pid", "100001");
        cache.saveJson("json", json, 60);
        LmCategory bean = new LmCategory();
        bean.setName("女装");
        cache.saveJson("bean", bean, 60);
        cache.saveString("text", "满100减20元\n第二行", 60);
        // Entries written through one handle are read back through the other, so mCache and
        // CacheDataUtil share one store. This entry's lifetime is 1 against 60 for the others, so
        // it expires first.
        category.mCache.put("short", "1秒", 1);

        assertEquals("{\"pid\":\"100001\"}", cache.getStringByKey("json"));
        // A bean is stored as its Gson JSON, so it reads back as a string that Gson turns into an
        // LmCategory again.
        assertEquals("女装", new Gson().fromJson(cache.getStringByKey("bean"), LmCategory.class).getName());
        assertEquals("满100减20元\n第二行", category.mCache.getAsString("text"));
        assertEquals("1秒", cache.getStringByKey("short"));
        assertTrue(cache.remove("text"));
        assertNull(cache.getStringByKey("text"));
        waitFor(() -> cache.getStringByKey("short") == null); // wall-clock lifetime
        // The JSON entry, with lifetime 60, survives the wait that expired the short one.
        assertEquals("{\"pid\":\"100001\"}", cache.getStringByKey("json"));

        cache.clearAllData();
        // A fresh getInstance after clearAllData finds nothing either.
        assertNull(CacheDataUtil.getInstance(main).getStringByKey("json"));
        assertNull(cache.getStringByKey("bean"));
    }

    @Test
    public void cacheSizeIsReadableAndClearingEmptiesTheCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing first makes the size start from zero, whatever earlier tests left behind.
        DataCleanManager.clearAllCache(app);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(app));
        File nested = new File(app.getCacheDir(), "a/b");
        assertTrue(FileUtils.makeDirs(nested.getPath()));
        // makeDirs also returns true for a directory that already exists; it returns false further
        // down for a path that is a file.
        assertTrue(FileUtils.makeDirs(nested.getPath()));
        write(new File(nested, "x.bin"), 1024);
        write(new File(app.getExternalCacheDir(), "y.bin"), 512);
        // 1024 bytes in nested internal folders plus 512 in the external cache folder make 1536
        // bytes, shown as 1.5KB. An empty cache shows as 0.0Byte.
        assertEquals("1.5KB", DataCleanManager.getTotalCacheSize(app));
        assertFalse(FileUtils.makeDirs(new File(nested, "x.bin").getPath()));

        DataCleanManager.clearAllCache(app);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(app));
        // Clearing removes the contents, including the nested a/b folders, but the cache folders
        // themselves remain, since list() still returns an array.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
    }

    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
