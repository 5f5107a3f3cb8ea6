/*
 * Wires each bound field of Every3Hours to its view in the inflated layout and clears those fields
 * again. The constructor, run through ButterKnife.bind, looks up each id in source and checks its
 * type. unbind nulls the same 18 fields and may run only once per binding.
 */
package com.dorrilix.weather.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dorrilix.weather.R;
import com.dorrilix.weather.view.MyHorizontalScrollView;

public class Every3Hours_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value marks the binding as released.
   */
  private Every3Hours target;

  @UiThread
  public Every3Hours_ViewBinding(Every3Hours target, View source) {
    this.target = target;

    target.firstWx = Utils.findRequiredViewAsType(source, R.id.first_wx, "field 'firstWx'", ImageView.class);
    target.firstPop = Utils.findRequiredViewAsType(source, R.id.first_pop, "field 'firstPop'", TextView.class);
    target.firstTemp = Utils.findRequiredViewAsType(source, R.id.first_temp, "field 'firstTemp'", TextView.class);
    target.firstDate = Utils.findRequiredViewAsType(source, R.id.first_date, "field 'firstDate'", TextView.class);
    target.threeHourTop = Utils.findRequiredViewAsType(source, R.id.test1, "field 'threeHourTop'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'lineChart'", LineChart.class);
    target.threeHourBot = Utils.findRequiredViewAsType(source, R.id.test2, "field 'threeHourBot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", MyHorizontalScrollView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", Button.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", Button.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", Button.class);
    target.suggestClothesImg = Utils.findRequiredViewAsType(source, R.id.suggest_clothes_img, "field 'suggestClothesImg'", ImageView.class);
    target.suggestClothesText = Utils.findRequiredViewAsType(source, R.id.suggest_clothes_text, "field 'suggestClothesText'", TextView.class);
    target.first_3_hour = Utils.findRequiredViewAsType(source, R.id.first_3_hour, "field 'first_3_hour'", LinearLayout.class);
    target.recycleLifeSuggestion = Utils.findRequiredViewAsType(source, R.id.recycle_life_suggestion, "field 'recycleLifeSuggestion'", RecyclerView.class);
    target.title_sug_life = Utils.findRequiredViewAsType(source, R.id.title_sug_life, "field 'title_sug_life'", TextView.class);
    target.title_sug_wear = Utils.findRequiredViewAsType(source, R.id.title_sug_wear, "field 'title_sug_wear'", TextView.class);
    target.title_three_hour = Utils.findRequiredViewAsType(source, R.id.title_three_hour, "field 'title_three_hour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the field cleared before any views are nulled, so a second call finds
    // null and throws instead of touching a released fragment.
    Every3Hours target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be garbage-collected while
    // the fragment object lives on.
    target.firstWx = null;
    target.firstPop = null;
    target.firstTemp = null;
    target.firstDate = null;
    target.threeHourTop = null;
    target.lineChart = null;
    target.threeHourBot = null;
    target.scrollView = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.suggestClothesImg = null;
    target.suggestClothesText = null;
    target.first_3_hour = null;
    target.recycleLifeSuggestion = null;
    target.title_sug_life = null;
    target.title_sug_wear = null;
    target.title_three_hour = null;
  }
}
