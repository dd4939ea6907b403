/*
 * Accessibility service that logs the source package name of each event it receives and does
 * nothing when interrupted.
 */
package com.lq.hsyhq.service;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

/**
 * 无障碍服务，目前只记录事件来源的包名
 */
public class AutoInstallService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        Log.d("无障碍", "__" + event.getPackageName());
    }

    @Override
    public void onInterrupt() {

    }
}
