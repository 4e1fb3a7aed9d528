/*
 * Binds the weather info layout, a localized text view and a WeatherInfoView on a ConstraintLayout
 * root, to typed fields. inflate builds the layout and defers to bind. bind finds both children in
 * order and throws naming the first absent one before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.tools.weather.WeatherInfoView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class WeatherInfoBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView localizedText;

  @NonNull
  public final WeatherInfoView weatherInfo;

  private WeatherInfoBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView localizedText, @NonNull WeatherInfoView weatherInfo) {
    this.rootView = rootView;
    this.localizedText = localizedText;
    this.weatherInfo = weatherInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout params derived from parent but is only added
    // in the branch below. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherInfoBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If localizedTextView is found and weather_info_view is absent, id is R.id.weather_info_view
    // at the break and the message names it.
    missingId: {
      id = R.id.localizedTextView;
      LocalizedTextView localizedText = ViewBindings.findChildViewById(rootView, R.id.localizedTextView);
      if (localizedText == null) {
        break missingId;
      }

      id = R.id.weather_info_view;
      WeatherInfoView weatherInfo = ViewBindings.findChildViewById(rootView, R.id.weather_info_view);
      if (weatherInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, but only after both lookups
      // succeed.
      return new WeatherInfoBinding2((ConstraintLayout) rootView, localizedText, weatherInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
