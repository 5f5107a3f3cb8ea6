/*
 * Connects the Weather screen's fields to their views in a layout and later releases them, using
 * Butter Knife helpers. The constructor looks up each required view in the given source view and
 * stores it on the target. It also gives the AQI, PM2.5 and combined AQI/PM parent views one click
 * handler, which forwards to the target's toPollutionPage. unbind must run exactly once, after the
 * constructor, to null those fields and detach the listeners.
 */
package com.dorrilix.weather.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrilix.weather.R;
import com.dorrilix.weather.adapter1.VerticalViewPager;

public class Weather_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call relies on that null to fail.
   */
  private Weather target;

  /**
   * The three clickable parents are kept here only so unbind can remove their listeners.
   */
  private View aqiParentView;

  private View pm25ParentView;

  private View aqiPmParentView;

  @UiThread
  public Weather_ViewBinding(final Weather target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has a
    // different type; the quoted text names the field in that message.
    target.goodBadParent = Utils.findRequiredViewAsType(source, R.id.good_bad_parent, "field 'goodBadParent'", LinearLayout.class);
    target.goodOrBad = Utils.findRequiredViewAsType(source, R.id.good_or_bad, "field 'goodOrBad'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.textRefreshTime = Utils.findRequiredViewAsType(source, R.id.text_refresh_time, "field 'textRefreshTime'", TextView.class);
    target.weatherPic = Utils.findRequiredViewAsType(source, R.id.weather_pic, "field 'weatherPic'", ImageView.class);
    target.temperatureRange = Utils.findRequiredViewAsType(source, R.id.temperature_range, "field 'temperatureRange'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.temperature2 = Utils.findRequiredViewAsType(source, R.id.temperature2, "field 'temperature2'", TextView.class);
    target.bodyTemperature = Utils.findRequiredViewAsType(source, R.id.body_temperature, "field 'bodyTemperature'", TextView.class);
    target.rainAmount = Utils.findRequiredViewAsType(source, R.id.rain_amount, "field 'rainAmount'", TextView.class);
    target.aqi_title = Utils.findRequiredViewAsType(source, R.id.aqi_title, "field 'aqi_title'", TextView.class);
    target.pm25_title = Utils.findRequiredViewAsType(source, R.id.pm25_title, "field 'pm25_title'", TextView.class);
    target.rainProb = Utils.findRequiredViewAsType(source, R.id.rain_prob, "field 'rainProb'", TextView.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", TextView.class);
    target.windDirect = Utils.findRequiredViewAsType(source, R.id.wind_direct, "field 'windDirect'", TextView.class);
    target.aqiNum = Utils.findRequiredViewAsType(source, R.id.aqi_num, "field 'aqiNum'", TextView.class);
    target.aqiLevel = Utils.findRequiredViewAsType(source, R.id.aqi_level, "field 'aqiLevel'", TextView.class);
    // The plain View is fetched first because both the typed field and the click listener need it;
    // castView then checks it really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.aqi_parent, "field 'aqiParent' and method 'toPollutionPage'");
    target.aqiParent = Utils.castView(view, R.id.aqi_parent, "field 'aqiParent'", LinearLayout.class);
    aqiParentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to at most one
    // toPollutionPage call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the same method can tell the three parents apart.
        target.toPollutionPage(clickedView);
      }
    });
    target.pmNum = Utils.findRequiredViewAsType(source, R.id.pm_num, "field 'pmNum'", TextView.class);
    target.pmLevel = Utils.findRequiredViewAsType(source, R.id.pm_level, "field 'pmLevel'", TextView.class);
    // The PM2.5 parent goes to the same toPollutionPage handler as the AQI parent.
    view = Utils.findRequiredView(source, R.id.pm25_parent, "field 'pm25Parent' and method 'toPollutionPage'");
    target.pm25Parent = Utils.castView(view, R.id.pm25_parent, "field 'pm25Parent'", LinearLayout.class);
    pm25ParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPollutionPage(clickedView);
      }
    });
    target.remindMes = Utils.findRequiredViewAsType(source, R.id.remind_mes, "field 'remindMes'", TextView.class);
    target.verticalPager = Utils.findRequiredViewAsType(source, R.id.verticalPager, "field 'verticalPager'", VerticalViewPager.class);
    // The combined AQI/PM parent is wired the same way, so all three areas open the pollution
    // page.
    view = Utils.findRequiredView(source, R.id.aqi_pm_parent, "field 'aqiPmParent' and method 'toPollutionPage'");
    target.aqiPmParent = Utils.castView(view, R.id.aqi_pm_parent, "field 'aqiPmParent'", LinearLayout.class);
    aqiPmParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPollutionPage(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather target = this.target;
    // Calling unbind twice throws rather than silently repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the guard above also catches
    // any later call.
    this.target = null;

    // Nulling every field releases the views, so the target no longer holds the layout after
    // unbind.
    target.goodBadParent = null;
    target.goodOrBad = null;
    target.location = null;
    target.textRefreshTime = null;
    target.weatherPic = null;
    target.temperatureRange = null;
    target.temperature = null;
    target.temperature2 = null;
    target.bodyTemperature = null;
    target.rainAmount = null;
    target.aqi_title = null;
    target.pm25_title = null;
    target.rainProb = null;
    target.sun = null;
    target.windDirect = null;
    target.aqiNum = null;
    target.aqiLevel = null;
    target.aqiParent = null;
    target.pmNum = null;
    target.pmLevel = null;
    target.pm25Parent = null;
    target.remindMes = null;
    target.verticalPager = null;
    target.aqiPmParent = null;

    // Each listener captures target; removing it breaks the view-to-target reference before the
    // stored view is dropped.
    aqiParentView.setOnClickListener(null);
    aqiParentView = null;
    pm25ParentView.setOnClickListener(null);
    pm25ParentView = null;
    aqiPmParentView.setOnClickListener(null);
    aqiPmParentView = null;
  }
}
