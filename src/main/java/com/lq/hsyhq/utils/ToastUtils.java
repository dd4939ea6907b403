/*
 * Holds a lazily created ToastUtils singleton along with helpers that cancel or repeatedly show
 * its stored Toast.
 */
package com.lq.hsyhq.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    public static ToastUtils toastUtils;
    private Toast toast;

    private ToastUtils() {

    }

    public static ToastUtils getToastEmail() {
        if (toastUtils == null) {
            toastUtils = new ToastUtils();
        }
        return toastUtils;
    }


    public void ToastShow(Context context, ViewGroup layout0, String str, String url, int dx) {
    }

    public void ToastCancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Shows the toast at once and then every cnt milliseconds, while a second timer fires once
     * after cnt ms and cancels the toast and both timers. With cnt 3000, it shows at 0 and stops
     * at about 3000 ms. cnt must be positive, because Timer rejects a non-positive period.
     */
    public void showMyToast(int cnt) {
        final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.show();
			}
		}, 0, cnt);

		Timer timer2 = new Timer();
		timer2.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.cancel();
				timer.cancel();
				timer2.cancel();
			}
		}, cnt);
    }
}
