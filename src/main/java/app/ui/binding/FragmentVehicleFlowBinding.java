/*
 * Binds the fragment_vehicle_flow layout: a LinearLayout root holding a FrameLayout container, an
 * HlStepLayout and an androidx Toolbar. inflate creates the tree detached, adds it to parent if
 * asked, and calls bind, which finds container, stepLayout and toolbar in that order and returns
 * an immutable holder.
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

public final class FragmentVehicleFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HlStepLayout stepLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVehicleFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull HlStepLayout stepLayout,
      @NonNull Toolbar toolbar) {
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
  public static FragmentVehicleFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching; a true attachToParent adds it through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Here the container id maps to a FrameLayout; other layouts use the same id for a
      // LinearLayout, and the cast on assignment only accepts the class declared in this binding.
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
      // The field is the androidx Toolbar, so a framework Toolbar under this id fails the cast on
      // assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new FragmentVehicleFlowBinding((LinearLayout) rootView, container, stepLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
