/*
 * Binds five views of SettingActivity, a back image, a submit button, two text views and a row
 * layout, by id and expected type, and sets them back to null in unbind. Once unbind has cleared
 * the target, any later unbind throws IllegalStateException.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The type checks mean a layout that changes a view's class, e.g. size_tv to something other
    // than a TextView, fails here at bind time rather than later in use.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.submit_but = Utils.findRequiredViewAsType(source, R.id.submit_but, "field 'submit_but'", Button.class);
    target.size_tv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'size_tv'", TextView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.bangzhu_rl = Utils.findRequiredViewAsType(source, R.id.bangzhu_rl, "field 'bangzhu_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.submit_but = null;
    target.size_tv = null;
    target.version_tv = null;
    target.bangzhu_rl = null;
  }
}
