/*
 * Exposes showSource to JavaScript running in a WebView; each call writes the HTML string it is
 * given to the debug log under the tag web_view.
 */
package com.lq.hsyhq;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class InJavaScriptLocalObj {

    private Context mContext;


    public InJavaScriptLocalObj(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void showSource(String html) {
        Log.d("web_view", html);
    }
}
