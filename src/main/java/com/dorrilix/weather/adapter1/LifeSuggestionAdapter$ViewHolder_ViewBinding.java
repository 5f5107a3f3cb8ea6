/*
 * Finds the row's text and image views by id and writes them into the ViewHolder's fields; unbind
 * sets both back to null and throws if called a second time.
 */
package com.dorrilix.weather.adapter1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrilix.weather.R;

public class LifeSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeSuggestionAdapter.ViewHolder target;

  @UiThread
  public LifeSuggestionAdapter$ViewHolder_ViewBinding(LifeSuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with the quoted field description if the id is missing or the view
    // type differs.
    target.textLifeSuggestion = Utils.findRequiredViewAsType(source, R.id.text_life_suggestion, "field 'textLifeSuggestion'", TextView.class);
    target.imgLifeSuggestion = Utils.findRequiredViewAsType(source, R.id.img_life_suggestion, "field 'imgLifeSuggestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeSuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLifeSuggestion = null;
    target.imgLifeSuggestion = null;
  }
}
