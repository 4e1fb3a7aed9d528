/*
 * Binds the widget_radio_stack_button layout, a FrameLayout root holding an outer LinearLayout, a
 * RelativeLayout with id rail and an ImageView with id selected_highlight. inflate builds it under
 * the parent and passes the root to bind. bind looks the three children up in order, casts the
 * root and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class RadioStackButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout outerContainer;

  @NonNull
  public final RelativeLayout rail;

  @NonNull
  public final ImageView selectedHighlight;

  private RadioStackButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout outerContainer, @NonNull RelativeLayout rail,
      @NonNull ImageView selectedHighlight) {
    this.rootView = rootView;
    this.outerContainer = outerContainer;
    this.rail = rail;
    this.selectedHighlight = selectedHighlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioStackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation; attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.widget_radio_stack_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioStackButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout lacking both rail and selected_highlight reports rail, because that lookup comes
    // first.
    missingId: {
      id = R.id.outer_container;
      LinearLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = R.id.rail;
      RelativeLayout rail = ViewBindings.findChildViewById(rootView, id);
      if (rail == null) {
        break missingId;
      }

      id = R.id.selected_highlight;
      ImageView selectedHighlight = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RadioStackButtonBinding((FrameLayout) rootView, outerContainer, rail,
          selectedHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
