/*
 * Connects MyWebViewActivity's five view fields, including the coupon panel and its price text, to
 * views with matching ids, and nulls them again in unbind.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    // The one-argument form binds against the decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.counp_tv = Utils.findRequiredViewAsType(source, R.id.counp_tv, "field 'counp_tv'", TextView.class);
    // coupon_linear must be a RelativeLayout in the layout; any other view type under that id
    // makes binding fail.
    target.coupon_linear = Utils.findRequiredViewAsType(source, R.id.coupon_linear, "field 'coupon_linear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    // Throws on a second unbind, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds none of the five views, including the WebView.
    target.back_iv = null;
    target.title_tv = null;
    target.webview = null;
    target.counp_tv = null;
    target.coupon_linear = null;
  }
}
