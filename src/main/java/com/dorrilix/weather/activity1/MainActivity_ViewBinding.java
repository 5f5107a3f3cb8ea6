/*
 * Looks up the three views MainActivity needs by id and writes them into its fields; unbind sets
 * those fields back to null. The one-argument constructor searches from the window's decor view,
 * so the whole layout set by setContentView is covered.
 */
package com.dorrilix.weather.activity1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrilix.weather.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field description if the id is absent or the view
    // has another type.
    target.introductionPageSwitcher = Utils.findRequiredViewAsType(source, R.id.introduction_page_switcher, "field 'introductionPageSwitcher'", ImageSwitcher.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnStartGuide = Utils.findRequiredViewAsType(source, R.id.btn_start_guide, "field 'btnStartGuide'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introductionPageSwitcher = null;
    target.btnNext = null;
    target.btnStartGuide = null;
  }
}
