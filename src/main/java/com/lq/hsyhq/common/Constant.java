/*
 * Holds app-wide values: external-storage paths for app and image files, tab keys, the request
 * version and mutable globals such as IMEI, channel and a trade-success flag. The paths are built
 * once, when the class loads, from the external storage directory. Each path ends in a separator
 * so a file name can be appended to it.
 */
package com.lq.hsyhq.common;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final String appFilePatch= Environment
            .getExternalStorageDirectory()+File.separator+"shyhq"+File.separator+"app"+File.separator;
    public static final String image_name="shyhq.png";
    public static final String imagFilePatch= Environment
            .getExternalStorageDirectory()+File.separator+"shyhq"+File.separator+"img"+File.separator;
    public static final String appName = "shyhq.apk";
    /**
     * For example, with a storage root of /sdcard this is /sdcard/shyhq/app/shyhq.apk.
     */
    public static final String appFile=Constant.appFilePatch+appName;
    public static String IMEI="";
    public static String CHANNEL="";
    public static final String mm="YOUR_TAOKE_PID";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String INDEX="INDEX";//首页fragment
    public static final String MY="MY";
    public static final String CATEGORY="CATEGORY";//分类fragment
    public static final String CAR="CAR";//购物车fragment
    public static boolean AlibcTradeSuccess=false;
    public static String GTID="-1";
    public static String version="1.1";
}
