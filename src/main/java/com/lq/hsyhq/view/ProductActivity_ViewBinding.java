/*
 * Fills six view fields of ProductActivity from the source view by id, each checked against its
 * expected widget type, and nulls the same six in unbind. The one-argument constructor searches
 * the whole window, so the content view must already be set. The target is held only until unbind.
 */
package com.lq.hsyhq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hsyhq.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.buy_tv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    target.buy_rl = Utils.findRequiredViewAsType(source, R.id.buy_rl, "field 'buy_rl'", RelativeLayout.class);
    target.share_rl = Utils.findRequiredViewAsType(source, R.id.share_rl, "field 'share_rl'", RelativeLayout.class);
    // The field llSearch differs from its id ll_search; the quoted string names the field and is
    // used only in the error message.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above instead of
    // running twice.
    this.target = null;

    target.recyclerView = null;
    target.back_iv = null;
    target.buy_tv = null;
    target.buy_rl = null;
    target.share_rl = null;
    target.llSearch = null;
  }
}
