/*
 * Holds typed references to a container LinearLayout and a next button inside a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which finds both children by ID or throws,
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

/**
 * A view binding of the {@code fragment_vehicle_step_2.xml} layout file.
 */
public final class VehicleStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedButton nextButton;

  private VehicleStep2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false. It is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStep2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is written before each of the two lookups, so a break leaves it naming the missing view.
    // For example, if container is absent, id is R.id.container, and nextButton is never looked
    // up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This is reached only when both views were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new VehicleStep2Binding((LinearLayout) rootView, container, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
