/*
 * Binds MainActivity's four tab RadioButtons and their RadioGroup from a view tree into the
 * activity's fields, and unbind sets them back to null. Build it only after the content view is
 * set, and call unbind just once.
 */
package com.lq.hsyhq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, lookups search the window's decor view, so the layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.index_rb = Utils.findRequiredViewAsType(source, R.id.index_rb, "field 'index_rb'", RadioButton.class);
    target.car_rb = Utils.findRequiredViewAsType(source, R.id.car_rb, "field 'car_rb'", RadioButton.class);
    target.category_rb = Utils.findRequiredViewAsType(source, R.id.category_rb, "field 'category_rb'", RadioButton.class);
    target.my_rb = Utils.findRequiredViewAsType(source, R.id.my_rb, "field 'my_rb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_rb = null;
    target.car_rb = null;
    target.category_rb = null;
    target.my_rb = null;
    target.radioGroup = null;
  }
}
