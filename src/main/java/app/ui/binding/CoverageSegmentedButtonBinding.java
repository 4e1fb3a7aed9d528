/*
 * Binds a small layout with a ConstraintLayout root to its one required child, a LinearLayout
 * found under R.id.llGroup and exposed as group. inflate creates the layout, adds it to a parent
 * if asked, and passes the root to bind. If the child is missing, bind throws a
 * NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class CoverageSegmentedButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as group, although its id is R.id.llGroup.
   */
  @NonNull
  public final LinearLayout group;

  private CoverageSegmentedButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverageSegmentedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned; the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_product_detail_coverage_segmented_button_internal, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverageSegmentedButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is always this value when the throw is reached.
      id = R.id.llGroup;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CoverageSegmentedButtonBinding((ConstraintLayout) rootView, group);
    }
    // Looks up the full resource name only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
