/*
 * Connects CarFragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType requires each id to exist with the
 * stated type.
 */
package com.lq.hsyhq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class CarFragment_ViewBinding implements Unbinder {
    private CarFragment target;

    @UiThread
    public CarFragment_ViewBinding(CarFragment target, View source) {
        this.target = target;

        target.login_but = Utils.findRequiredViewAsType(source, R.id.login_but, "field 'login_but'", Button.class);
        target.my_webview = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'my_webview'", WebView.class);
        target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_but = null;
        target.my_webview = null;
        target.null_rl = null;
    }
}
