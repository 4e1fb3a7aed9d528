/*
 * Holds the four TextViews of the item_weather_city_map layout under a ConstraintLayout root: city
 * and country, each in an EN and an HK form by their ids. inflate creates the layout and hands its
 * root to bind. bind looks the four ids up in order and either builds the binding or throws naming
 * the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class WeatherCityMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names use En and Hk where the ids use EN and HK; for example, cityEnView comes from
   * R.id.tvCityEN.
   */
  @NonNull
  public final TextView cityEnView;

  @NonNull
  public final TextView cityHkView;

  @NonNull
  public final TextView countryEnView;

  @NonNull
  public final TextView countryHkView;

  private WeatherCityMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityEnView, @NonNull TextView cityHkView, @NonNull TextView countryEnView,
      @NonNull TextView countryHkView) {
    this.rootView = rootView;
    this.cityEnView = cityEnView;
    this.cityHkView = cityHkView;
    this.countryEnView = countryEnView;
    this.countryHkView = countryHkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weather_city_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityMapItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvCityEN;
      TextView cityEnView = ViewBindings.findChildViewById(rootView, id);
      if (cityEnView == null) {
        break missingId;
      }

      id = R.id.tvCityHK;
      TextView cityHkView = ViewBindings.findChildViewById(rootView, id);
      if (cityHkView == null) {
        break missingId;
      }

      id = R.id.tvCountryEN;
      TextView countryEnView = ViewBindings.findChildViewById(rootView, id);
      if (countryEnView == null) {
        break missingId;
      }

      id = R.id.tvCountryHK;
      TextView countryHkView = ViewBindings.findChildViewById(rootView, id);
      if (countryHkView == null) {
        break missingId;
      }

      return new WeatherCityMapItemBinding((ConstraintLayout) rootView, cityEnView, cityHkView,
          countryEnView, countryHkView);
    }
    // For a layout with tvCityEN and tvCityHK but no tvCountryEN, the message names tvCountryEN,
    // and tvCountryHK is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
