/*
 * Caches strings on disk, one file per key. put writes the expiry time in milliseconds, a newline,
 * then the value. getAsString reads the whole file, splits it at the first newline and returns the
 * rest unless the time has passed, in which case it deletes the file. IO errors are printed and
 * turn into a null result.
 */
package com.lq.hsyhq.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件缓存：每个key一个文件，放在应用缓存目录的ACache文件夹下。
 * 文件第一行是过期时间(毫秒)，后面是保存的内容。
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal, so a key whose hash is -5 is stored in
        // file "-5".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存字符串
     *
     * @param saveTime 保存时间，单位秒
     */
    public void put(String key, String value, int saveTime) {
        if (!cacheDir.exists()) {
            // The folder is made again here in case it was removed after get.
            cacheDir.mkdirs();
        }
        // The 1000L makes this long math, so a large saveTime does not overflow int; saveTime 60
        // gives now + 60000.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(fileOf(key)), StandardCharsets.UTF_8);
            // This replaces any earlier file for the key; the value may itself hold newlines,
            // because reading splits only at the first one.
            out.write(deadline + "\n" + value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取字符串，不存在或已过期返回null(过期的文件同时删除)
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            char[] buf = new char[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                text.append(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int split = text.indexOf("\n");
        long deadline;
        try {
            // With no newline, split is -1 and substring throws; that and an unparsable number
            // both land in the catch, which deletes the file.
            deadline = Long.parseLong(text.substring(0, split));
        } catch (RuntimeException e) {
            file.delete();
            return null;
        }
        // The entry expires only once the clock is past the deadline; at exactly the deadline it
        // is still returned.
        if (System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        return text.substring(split + 1);
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return fileOf(key).delete();
    }

    /**
     * 清空所有缓存
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles returns null when the folder is missing or cannot be read.
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }
}
