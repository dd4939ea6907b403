/*
 * Creates a directory along with any missing parents, and counts an existing directory as success.
 */
package com.lq.hsyhq.utils;

import java.io.File;

public class FileUtils {

    /**
     * 创建文件夹(包括父目录)，已存在或创建成功返回true
     */
    public static boolean makeDirs(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
