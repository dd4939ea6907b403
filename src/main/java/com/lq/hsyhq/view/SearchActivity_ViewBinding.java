/*
 * Looks up SearchActivity's back button, text field, search button and suggestion list by id and
 * type, and stores them in the activity's fields; unbind nulls all four so the activity's views
 * are released. The activity fields must be readable from this package, which is why they are not
 * private.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, so the content view must be set first, or each required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_but = Utils.findRequiredViewAsType(source, R.id.search_but, "field 'search_but'", Button.class);
    target.key_lv = Utils.findRequiredViewAsType(source, R.id.key_lv, "field 'key_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.search_but = null;
    target.key_lv = null;
  }
}
