/*
 * Gives typed access to an already inflated tree rooted at a ConstraintLayout, holding three
 * Guidelines, one ImageView and three TextViews. It offers only bind, so callers pass in a root
 * they inflated or included themselves. bind resolves the seven children in a fixed order and
 * builds the binding only when all are present. getRoot then returns the same view that was passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurrentWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivCurrentWeather;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentHumidity;

  @NonNull
  public final TextView tvCurrentTemp;

  private CurrentWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivCurrentWeather,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvCurrentHumidity,
      @NonNull TextView tvCurrentTemp) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivCurrentWeather = ivCurrentWeather;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentTemp = tvCurrentTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentWeatherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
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

      id = R.id.ivCurrentWeather;
      ImageView ivCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWeather == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentHumidity;
      TextView tvCurrentHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHumidity == null) {
        break missingId;
      }

      id = R.id.tvCurrentTemp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      // A view found under one of these ids but of a different type fails with ClassCastException
      // at its assignment above; likewise the root must be a ConstraintLayout or this cast throws.
      return new CurrentWeatherBinding((ConstraintLayout) rootView, guidelineCenter, guidelineEnd,
          guidelineStart, ivCurrentWeather, tvCurrentDate, tvCurrentHumidity, tvCurrentTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
