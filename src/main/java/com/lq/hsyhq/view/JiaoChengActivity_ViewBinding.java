/*
 * Connects JiaoChengActivity's back icon, WebView and title fields to the views with matching ids,
 * and nulls them again in unbind.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class JiaoChengActivity_ViewBinding implements Unbinder {
  private JiaoChengActivity target;

  @UiThread
  public JiaoChengActivity_ViewBinding(JiaoChengActivity target) {
    // Looks views up under the window's decor view, so binding must come after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoChengActivity_ViewBinding(JiaoChengActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoChengActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references here means the activity no longer holds the bound views after
    // unbind.
    target.back_iv = null;
    target.web_view = null;
    target.title_tv = null;
  }
}
