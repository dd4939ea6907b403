/*
 * Stores the display's pixel size and density, plus a design size passed in by the caller, in
 * static fields. These read zero until getInfo runs, and each later call overwrites them.
 */
package com.lq.hsyhq.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 记录屏幕尺寸和设计图尺寸
 */
public class ScreenUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int designWidth;
    public static int designHeight;

    public static void getInfo(Context context, int designW, int designH) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        designWidth = designW;
        designHeight = designH;
    }
}
