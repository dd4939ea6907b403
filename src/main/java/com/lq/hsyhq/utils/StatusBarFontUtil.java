/*
 * ORs the light-status-bar flag into the decor view's current flags, so earlier flags survive and
 * the status bar icons turn dark; below API 23 it does nothing.
 */
package com.lq.hsyhq.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarFontUtil {

    /**
     * 浅色状态栏用黑色字体(6.0以上)
     */
    public static void setLightStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
