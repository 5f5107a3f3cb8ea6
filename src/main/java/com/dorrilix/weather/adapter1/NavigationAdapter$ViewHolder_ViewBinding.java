/*
 * Finds a navigation row's text view and divider by id and writes them into the ViewHolder's
 * fields; unbind sets both back to null and throws if called twice.
 */
package com.dorrilix.weather.adapter1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrilix.weather.R;

public class NavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.ViewHolder target;

  @UiThread
  public NavigationAdapter$ViewHolder_ViewBinding(NavigationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemNavigationText = Utils.findRequiredViewAsType(source, R.id.item_navigation_text, "field 'itemNavigationText'", TextView.class);
    // The divider is bound as a plain View, because it is only shown or hidden.
    target.itemNavigationDivider = Utils.findRequiredView(source, R.id.item_navigation_divider, "field 'itemNavigationDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNavigationText = null;
    target.itemNavigationDivider = null;
  }
}
