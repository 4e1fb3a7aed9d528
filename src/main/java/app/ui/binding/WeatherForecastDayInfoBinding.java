/*
 * Binds the view that shows one forecast day: a ConstraintLayout root with three Guidelines, a
 * weather icon and text views for date, maximum and minimum temperature. Both inflate overloads
 * end in bind. bind fetches the seven children in alphabetical order of id, from guideline_center
 * to tvMinTemp. It returns a binding only if every one is present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherForecastDayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are bound and required like the visible views, so removing one from the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Filled from id ivWeather.
   */
  @NonNull
  public final ImageView weatherIcon;

  /**
   * Filled from id tvDate. maxTempText and minTempText come from tvMaxTemp and tvMinTemp, so
   * search the layout by those ids.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView minTempText;

  /**
   * Parameters follow the lookup order in bind. The two TextView temperature arguments share a
   * type, so swapping them would compile and mix up maximum and minimum.
   */
  private WeatherForecastDayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView weatherIcon,
      @NonNull TextView dateText, @NonNull TextView maxTempText, @NonNull TextView minTempText) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.weatherIcon = weatherIcon;
    this.dateText = dateText;
    this.maxTempText = maxTempText;
    this.minTempText = minTempText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    // The three-argument form lets a known parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root. Attachment is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.view_weather_forecast_day_info, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastDayInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, with both tvDate and tvMinTemp absent, the
      // break at tvDate ends the walk and only tvDate is named.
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

      id = R.id.ivWeather;
      // findChildViewById is generic. A view with id ivWeather that is not an ImageView throws a
      // ClassCastException here instead of returning null.
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMaxTemp;
      TextView maxTempText = ViewBindings.findChildViewById(rootView, id);
      if (maxTempText == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      TextView minTempText = ViewBindings.findChildViewById(rootView, id);
      if (minTempText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field of the binding is null.
      return new WeatherForecastDayInfoBinding((ConstraintLayout) rootView, guidelineCenter,
          guidelineEnd, guidelineStart, weatherIcon, dateText, maxTempText, minTempText);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
