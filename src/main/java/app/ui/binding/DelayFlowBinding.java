/*
 * Binds a LinearLayout root that carries a Toolbar, an HlStepLayout and a FrameLayout container,
 * looking each up by id and failing on the first absent one. inflate builds the tree from its
 * layout and passes the root to bind.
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

public final class DelayFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HlStepLayout stepLayout;

  @NonNull
  public final Toolbar toolbar;

  private DelayFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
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
  public static DelayFlowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // The container, stepLayout and toolbar lookups run in that order. When more than one is
      // absent, the message names the earliest, for example container before toolbar.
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

      // Reached only once all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DelayFlowBinding((LinearLayout) rootView, container, stepLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DelayFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added to it below when attachToParent
    // is true, and that case then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delay_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
