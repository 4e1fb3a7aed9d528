/*
 * Binds the worldwide risk flow layout: a LinearLayout root with a toolbar, an HlStepLayout and a
 * FrameLayout container. bind resolves the three views by ID and returns a binding only when all
 * of them exist. inflate inflates the layout resource and hands the root to bind, adding it to a
 * parent first when asked.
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

/**
 * The binding class of {@code fragment_worldwide_risk_flow.xml}.
 */
public final class WorldwideRiskFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain FrameLayout found under R.id.container; the binding only refers to it and places
   * nothing inside it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HlStepLayout stepLayout;

  @NonNull
  public final Toolbar toolbar;

  private WorldwideRiskFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull HlStepLayout stepLayout, @NonNull Toolbar toolbar) {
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
  public static WorldwideRiskFlowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, then stepLayout, then toolbar. If stepLayout is absent, the break
    // leaves id at R.id.stepLayout, the toolbar is skipped, and the message names stepLayout.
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

      // The cast expects the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new WorldwideRiskFlowBinding((LinearLayout) rootView, container, stepLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorldwideRiskFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_worldwide_risk_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
