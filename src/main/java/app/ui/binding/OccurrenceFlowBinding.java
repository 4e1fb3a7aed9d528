/*
 * Binds the fragment_occurrence_flow layout: a LinearLayout root holding a FrameLayout container,
 * a HlStepLayout and a Toolbar. inflate builds the tree and defers to bind. bind looks up the
 * container, the step layout and the toolbar in that order, and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.step.HlStepLayout;

public final class OccurrenceFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child FrameLayout found by R.id.container, separate from the LinearLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HlStepLayout stepLayout;

  @NonNull
  public final Toolbar toolbar;

  private OccurrenceFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull HlStepLayout stepLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.stepLayout = stepLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccurrenceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters without
    // attaching it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_occurrence_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccurrenceFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      HlStepLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout for the
      // cast.
      return new OccurrenceFlowBinding((LinearLayout) rootView, container, stepLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
