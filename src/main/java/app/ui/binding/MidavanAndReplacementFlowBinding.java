/*
 * Inflates the flow layout detached, adds it to the parent only when asked, and passes the root to
 * bind. bind resolves container, stepLayout and toolbar in that order. It throws a
 * NullPointerException naming the first one missing, and only then casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.step.HlStepLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the midavan and replacement flow screen: a LinearLayout root holding container,
 * stepLayout and toolbar, all required.
 */
public final class MidavanAndReplacementFlowBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout container;

  public final HlStepLayout stepLayout;

  public final Toolbar toolbar;

  private MidavanAndReplacementFlowBinding(LinearLayout root,
      FrameLayout container, HlStepLayout stepLayout,
      Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.stepLayout = stepLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MidavanAndReplacementFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_midavan_and_replacement_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MidavanAndReplacementFlowBinding bind(View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the first child not
    // found.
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

      // Throws ClassCastException if the layout root is not a LinearLayout, after all three
      // children were found.
      return new MidavanAndReplacementFlowBinding((LinearLayout) rootView, container,
          stepLayout, toolbar);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
