/*
 * Binds the views of an AirPollutionActivity to its fields and clears them again, following the
 * ButterKnife Unbinder contract. The one-argument constructor looks the views up in the activity
 * window's decor view, so the activity's content must already be set. The two-argument constructor
 * does the lookups against any root it is given. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time with the quoted field name in the message. unbind nulls each
 * bound field and works only once per binding.
 */
package com.dorrilix.weather.activity1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.dorrilix.weather.R;

public class AirPollutionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as spent so that a second unbind is
   * refused.
   */
  private AirPollutionActivity target;

  @UiThread
  public AirPollutionActivity_ViewBinding(AirPollutionActivity target) {
    // Uses the decor view as the root, so each id must be found somewhere in the activity window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirPollutionActivity_ViewBinding(AirPollutionActivity target, View source) {
    // Stores the activity so that unbind can later find and clear the same fields.
    this.target = target;

    // The chart's id is chart2 while the field is pollutionChart. The quoted string only names the
    // field in the error raised when the view is absent.
    target.pollutionChart = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'pollutionChart'", BarChart.class);
    target.valuePollution = Utils.findRequiredViewAsType(source, R.id.value_pollution, "field 'valuePollution'", TextView.class);
    target.valuePollutionGone = Utils.findRequiredViewAsType(source, R.id.value_pollution_gone, "field 'valuePollutionGone'", TextView.class);
    target.textPollution = Utils.findRequiredViewAsType(source, R.id.text_pollution, "field 'textPollution'", TextView.class);
    target.textPollutionError = Utils.findRequiredViewAsType(source, R.id.text_pollution_error, "field 'textPollutionError'", TextView.class);
    target.content_air_pollution = Utils.findRequiredViewAsType(source, R.id.content_air_pollution, "field 'content_air_pollution'", TextView.class);
    // The contentPollution and button24hr fields are bound as plain View, so no cast is checked
    // and any kind of view with that id is accepted.
    target.contentPollution1 = Utils.findRequiredView(source, R.id.content_pollution1, "field 'contentPollution1'");
    target.contentPollution2 = Utils.findRequiredView(source, R.id.content_pollution2, "field 'contentPollution2'");
    target.contentPollution3 = Utils.findRequiredView(source, R.id.content_pollution3, "field 'contentPollution3'");
    target.contentPollution4 = Utils.findRequiredView(source, R.id.content_pollution4, "field 'contentPollution4'");
    target.contentPollution5 = Utils.findRequiredView(source, R.id.content_pollution5, "field 'contentPollution5'");
    target.contentPollution6 = Utils.findRequiredView(source, R.id.content_pollution6, "field 'contentPollution6'");
    target.button24hrPollution1 = Utils.findRequiredView(source, R.id.button_24hr_pollution1, "field 'button24hrPollution1'");
    target.button24hrPollution2 = Utils.findRequiredView(source, R.id.button_24hr_pollution2, "field 'button24hrPollution2'");
    target.button24hrPollution3 = Utils.findRequiredView(source, R.id.button_24hr_pollution3, "field 'button24hrPollution3'");
    target.button24hrPollution4 = Utils.findRequiredView(source, R.id.button_24hr_pollution4, "field 'button24hrPollution4'");
    target.button24hrPollution5 = Utils.findRequiredView(source, R.id.button_24hr_pollution5, "field 'button24hrPollution5'");
    target.button24hrPollution6 = Utils.findRequiredView(source, R.id.button_24hr_pollution6, "field 'button24hrPollution6'");
    target.button24hrPollution7 = Utils.findRequiredView(source, R.id.button_24hr_pollution7, "field 'button24hrPollution7'");
    // The id and the field share the spelling titile, so both must be changed together.
    target.titilePollutionDetail = Utils.findRequiredViewAsType(source, R.id.titile_pollution_detail, "field 'titilePollutionDetail'", TextView.class);
    target.textPollutionDetail = Utils.findRequiredViewAsType(source, R.id.text_pollution_detail, "field 'textPollutionDetail'", TextView.class);
    target.text24hrPollutionTrendMax = Utils.findRequiredViewAsType(source, R.id.text_24hr_pollution_trend_max, "field 'text24hrPollutionTrendMax'", TextView.class);
    target.value24hrPollutionTrendMax = Utils.findRequiredViewAsType(source, R.id.value_24hr_pollution_trend_max, "field 'value24hrPollutionTrendMax'", TextView.class);
    target.text24hrPollutionTrendMin = Utils.findRequiredViewAsType(source, R.id.text_24hr_pollution_trend_min, "field 'text24hrPollutionTrendMin'", TextView.class);
    target.value24hrPollutionTrendMin = Utils.findRequiredViewAsType(source, R.id.value_24hr_pollution_trend_min, "field 'value24hrPollutionTrendMin'", TextView.class);
    target.textAirPollutionTime = Utils.findRequiredViewAsType(source, R.id.text_air_pollution_time, "field 'textAirPollutionTime'", TextView.class);
    target.titleAirPollution = Utils.findRequiredViewAsType(source, R.id.title_air_pollution, "field 'titleAirPollution'", TextView.class);
    target.title_pollution = Utils.findRequiredViewAsType(source, R.id.title_pollution, "field 'title_pollution'", TextView.class);
    target.title_index_pollution = Utils.findRequiredViewAsType(source, R.id.title_index_pollution, "field 'title_index_pollution'", TextView.class);
    target.title24hrPollutionTrend = Utils.findRequiredViewAsType(source, R.id.title_24hr_pollution_trend, "field 'title24hrPollutionTrend'", TextView.class);
    // normalGroup and sensitiveGroup are also bound as plain View references.
    target.normalGroup = Utils.findRequiredView(source, R.id.normal_group, "field 'normalGroup'");
    target.sensitiveGroup = Utils.findRequiredView(source, R.id.sensitive_group, "field 'sensitiveGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and then clears it before touching any fields. A second call then hits the
    // null check and throws instead of silently doing nothing.
    AirPollutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds views after unbind. This list
    // must match the constructor's fields one for one, or a view stays referenced.
    target.pollutionChart = null;
    target.valuePollution = null;
    target.valuePollutionGone = null;
    target.textPollution = null;
    target.textPollutionError = null;
    target.content_air_pollution = null;
    target.contentPollution1 = null;
    target.contentPollution2 = null;
    target.contentPollution3 = null;
    target.contentPollution4 = null;
    target.contentPollution5 = null;
    target.contentPollution6 = null;
    target.button24hrPollution1 = null;
    target.button24hrPollution2 = null;
    target.button24hrPollution3 = null;
    target.button24hrPollution4 = null;
    target.button24hrPollution5 = null;
    target.button24hrPollution6 = null;
    target.button24hrPollution7 = null;
    target.titilePollutionDetail = null;
    target.textPollutionDetail = null;
    target.text24hrPollutionTrendMax = null;
    target.value24hrPollutionTrendMax = null;
    target.text24hrPollutionTrendMin = null;
    target.value24hrPollutionTrendMin = null;
    target.textAirPollutionTime = null;
    target.titleAirPollution = null;
    target.title_pollution = null;
    target.title_index_pollution = null;
    target.title24hrPollutionTrend = null;
    target.normalGroup = null;
    target.sensitiveGroup = null;
  }
}
