/*
 * Binds the filter layout inflated from view_offline_travel_planner_main_filter: date and search
 * buttons, their two edit texts, a preset ConstraintLayout, a center guideline and a plain padding
 * view. inflate builds the view and bind resolves the seven children in declaration order,
 * creating the binding only when every one is present. The guideline and padding view are looked
 * up like any other child, so removing either from the layout makes bind throw, even though
 * neither is an input control.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class OfflinePelraVanFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final Button searchButton;

  /**
   * A nested ConstraintLayout found as a descendant of the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout presetLayout;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final EditText searchEditText;

  /**
   * A ConstraintLayout helper that positions other children and draws nothing, yet bind still
   * requires it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final View paddingView;

  private OfflinePelraVanFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dateButton, @NonNull Button searchButton,
      @NonNull ConstraintLayout presetLayout, @NonNull EditText dateEditText,
      @NonNull EditText searchEditText, @NonNull Guideline centerGuideline,
      @NonNull View paddingView) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.searchButton = searchButton;
    this.presetLayout = presetLayout;
    this.dateEditText = dateEditText;
    this.searchEditText = searchEditText;
    this.centerGuideline = centerGuideline;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePelraVanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params of parent's type. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_offline_travel_planner_main_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePelraVanFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDate;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.clPreset;
      ConstraintLayout presetLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetLayout == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.glCenter;
      // The generic lookup result is cast to Guideline on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are always reported before a wrong root type.
      return new OfflinePelraVanFilterBinding((ConstraintLayout) rootView, dateButton,
          searchButton, presetLayout, dateEditText, searchEditText, centerGuideline, paddingView);
    }
    // Example: with etDate absent, btnDate, btnSearch and clPreset resolve, and id stays
    // R.id.etDate, which the message names. etSearch, glCenter and paddingView are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
