/*
 * Binds twelve views of the product list screen to fields of a ProductListActivity by id, and
 * later clears them. The one-argument constructor takes the activity's window decor view as the
 * search root and hands off to the two-argument constructor. That constructor fills each field
 * through Butter Knife's findRequiredViewAsType, which throws if an id is absent or its view has
 * another type. unbind works once per binding: it drops the stored target first, then nulls every
 * field the constructor set.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null here marks bindings that were already cleared.
   */
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // The quoted text is the description used in the exception message when this id is missing or
    // of the wrong type.
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.price_rb = Utils.findRequiredViewAsType(source, R.id.price_rb, "field 'price_rb'", TextView.class);
    target.num_rb = Utils.findRequiredViewAsType(source, R.id.num_rb, "field 'num_rb'", TextView.class);
    target.price_iv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'price_iv'", ImageView.class);
    target.num_iv = Utils.findRequiredViewAsType(source, R.id.num_iv, "field 'num_iv'", ImageView.class);
    target.zh_rl = Utils.findRequiredViewAsType(source, R.id.zh_rl, "field 'zh_rl'", RelativeLayout.class);
    target.jg_rl = Utils.findRequiredViewAsType(source, R.id.jg_rl, "field 'jg_rl'", RelativeLayout.class);
    target.xl_rl = Utils.findRequiredViewAsType(source, R.id.xl_rl, "field 'xl_rl'", RelativeLayout.class);
    target.time_rb = Utils.findRequiredViewAsType(source, R.id.time_rb, "field 'time_rb'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind on the same binding ends here with an exception instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity even if a later step
    // stops early.
    this.target = null;

    target.refresh_view = null;
    target.recycler_view = null;
    target.back_iv = null;
    target.price_rb = null;
    target.num_rb = null;
    target.price_iv = null;
    target.num_iv = null;
    target.zh_rl = null;
    target.jg_rl = null;
    target.xl_rl = null;
    target.time_rb = null;
    target.title_tv = null;
  }
}
