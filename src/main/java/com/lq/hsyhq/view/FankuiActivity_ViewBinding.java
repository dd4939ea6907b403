/*
 * Connects FankuiActivity's four view fields to the views with matching ids, and clears them again
 * in unbind.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is used to describe that failure.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.submit_but = Utils.findRequiredViewAsType(source, R.id.submit_but, "field 'submit_but'", Button.class);
    target.neirong_et = Utils.findRequiredViewAsType(source, R.id.neirong_et, "field 'neirong_et'", EditText.class);
    target.lianxi_et = Utils.findRequiredViewAsType(source, R.id.lianxi_et, "field 'lianxi_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FankuiActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.submit_but = null;
    target.neirong_et = null;
    target.lianxi_et = null;
  }
}
