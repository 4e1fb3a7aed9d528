/*
 * Binds the city map screen: a ConstraintLayout root holding a FrameLayout named googleMap, a
 * RecyclerView and a DynamicSearchBar. inflate creates the tree unattached and calls bind. bind
 * looks up the three children in the order googleMap, recyclerView, searchBar. It returns a
 * binding only when all three are found and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DynamicSearchBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherCityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as a FrameLayout. Nothing in this class puts content into it or depends on what it
   * holds.
   */
  @NonNull
  public final FrameLayout googleMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DynamicSearchBar searchBar;

  private WeatherCityMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout googleMap,
      @NonNull RecyclerView recyclerView, @NonNull DynamicSearchBar searchBar) {
    this.rootView = rootView;
    this.googleMap = googleMap;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_weather_city_map, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // googleMap is checked first. If it and searchBar are both missing, the message names
      // googleMap only.
      id = R.id.googleMap;
      FrameLayout googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The view with id searchBar must be a DynamicSearchBar, or this assignment throws a
      // ClassCastException.
      DynamicSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new WeatherCityMapBinding((ConstraintLayout) rootView, googleMap, recyclerView,
          searchBar);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
