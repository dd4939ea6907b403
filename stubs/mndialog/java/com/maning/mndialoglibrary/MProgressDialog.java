// Stand-in for the MNProgressHUD dialog library (not served by any registry): one progress dialog at a time.
package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {
    private static final String DEFAULT_MESSAGE = "加载中...";
    private static ProgressDialog dialog;

    public static void showProgress(Context context) {
        showProgress(context, DEFAULT_MESSAGE, new MDialogConfig());
    }

    public static void showProgress(Context context, String message) {
        showProgress(context, message, new MDialogConfig());
    }

    public static void showProgress(Context context, MDialogConfig config) {
        showProgress(context, DEFAULT_MESSAGE, config);
    }

    /** A new dialog replaces the one showing. */
    private static void showProgress(Context context, String message, MDialogConfig config) {
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
