// Stand-in for the MNProgressHUD dialog library (not served by any registry): short toasts.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {
    public static void makeTextShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
