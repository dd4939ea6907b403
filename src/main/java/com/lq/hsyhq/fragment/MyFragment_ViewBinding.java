/*
 * Butter Knife binder for MyFragment. The constructor looks up each of the nine @BindView views in
 * the inflated source view and assigns it to the matching fragment field; the lookup fails if an
 * id is missing or its view has the wrong type. unbind sets those fields and the stored target to
 * null, and a second unbind throws IllegalStateException.
 */
package com.lq.hsyhq.fragment;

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
import com.lq.hsyhq.weigit.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted field description is only used in the error message raised when the view cannot
    // be found or cast.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
    target.nick_tv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nick_tv'", TextView.class);
    target.about_rl = Utils.findRequiredViewAsType(source, R.id.about_rl, "field 'about_rl'", RelativeLayout.class);
    target.pingfen_rl = Utils.findRequiredViewAsType(source, R.id.pingfen_rl, "field 'pingfen_rl'", RelativeLayout.class);
    target.fankui_rl = Utils.findRequiredViewAsType(source, R.id.fankui_rl, "field 'fankui_rl'", RelativeLayout.class);
    target.jiaocheng_rl = Utils.findRequiredViewAsType(source, R.id.jiaocheng_rl, "field 'jiaocheng_rl'", RelativeLayout.class);
    target.tuijian_rl = Utils.findRequiredViewAsType(source, R.id.tuijian_rl, "field 'tuijian_rl'", RelativeLayout.class);
    target.share_but = Utils.findRequiredViewAsType(source, R.id.share_but, "field 'share_but'", Button.class);
    target.setting_iv = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A null target means the binding was already cleared, so a repeated unbind fails fast instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.nick_tv = null;
    target.about_rl = null;
    target.pingfen_rl = null;
    target.fankui_rl = null;
    target.jiaocheng_rl = null;
    target.tuijian_rl = null;
    target.share_but = null;
    target.setting_iv = null;
  }
}
