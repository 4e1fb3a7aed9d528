/*
 * Holds typed references to the views of the claim flow layout: a LinearLayout root, a FrameLayout
 * container and an HlStepLayout. Callers either call inflate, which creates the layout and hands
 * its new root to bind, or pass an existing root to bind directly. bind looks up each required
 * child by id and throws if one is missing, so every instance has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.step.HlStepLayout;

/** View Binding object for {@code R.layout.fragment_claim_flow}. */
public final class ClaimFlowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout claimFlowContainer;

  @NonNull public final HlStepLayout claimFlowStepLayout;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ClaimFlowBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout claimFlowContainer,
      @NonNull HlStepLayout claimFlowStepLayout) {
    this.rootView = rootView;
    this.claimFlowContainer = claimFlowContainer;
    this.claimFlowStepLayout = claimFlowStepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. At that point id still holds
    // the id being searched for, so the message names the first missing view.
    missingId: {
      id = R.id.claim_flow_container;
      FrameLayout claimFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimFlowContainer == null) {
        break missingId;
      }

      id = R.id.claim_flow_step_layout;
      HlStepLayout claimFlowStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimFlowStepLayout == null) {
        break missingId;
      }

      return new ClaimFlowBinding((LinearLayout) rootView, claimFlowContainer, claimFlowStepLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClaimFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
