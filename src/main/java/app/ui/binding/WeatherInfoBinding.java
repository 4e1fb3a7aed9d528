/*
 * Binds the weather panel: a country button, three guidelines, an included current-weather block
 * and two LinearLayout sections under a ConstraintLayout root. inflate builds the layout and
 * passes it to bind. bind looks up each child in order and throws with the name of the first
 * missing id. The included block is found as a plain View and then turned into its own binding by
 * CurrentWeatherBinding.bind, so this binding holds a nested binding rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCountry;

  /**
   * The guidelines are views in the ConstraintLayout tree, so they are required lookups too, and a
   * layout without them fails bind.
   */
  public final Guideline guidelineCenter;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  /**
   * A binding object, not a view; callers reach the current-weather children through it.
   */
  public final CurrentWeatherBinding currentWeather;

  public final LinearLayout forecastDayLayout;

  public final LinearLayout refreshLayout;

  private WeatherInfoBinding(ConstraintLayout rootView, Button btnCountry,
      Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, CurrentWeatherBinding currentWeather,
      LinearLayout forecastDayLayout, LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.currentWeather = currentWeather;
    this.forecastDayLayout = forecastDayLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WeatherInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeatherInfoBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnCountry;
      Button btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.itemCurrentWeather;
      // Looked up as a plain View because only its id matters here; the typed access comes from
      // the nested binding on the next step.
      View itemCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentWeather == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception CurrentWeatherBinding.bind throws
      // propagates out of this bind unchanged. The remaining lookups are skipped in that case.
      CurrentWeatherBinding currentWeather = CurrentWeatherBinding.bind(itemCurrentWeather);

      id = R.id.llForecastDay;
      LinearLayout forecastDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayLayout == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, including the nested bind, so a wrong
      // root type is the last failure this method can raise.
      return new WeatherInfoBinding((ConstraintLayout) rootView, btnCountry, guidelineCenter,
          guidelineEnd, guidelineStart, currentWeather, forecastDayLayout, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
