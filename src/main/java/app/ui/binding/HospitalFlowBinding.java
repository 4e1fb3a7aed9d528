/*
 * Binds the fragment_hospital_flow layout: a LinearLayout root holding a FrameLayout container, an
 * HlStepLayout and a Toolbar. inflate builds the tree and delegates to bind, and bind is also the
 * entry point for a root inflated elsewhere. bind resolves the three children in order and returns
 * a binding only if all of them exist. Its fields are final, so the references stay fixed for the
 * life of the binding.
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

public final class HospitalFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HlStepLayout stepLayout;

  @NonNull
  public final Toolbar toolbar;

  private HospitalFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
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
  public static HospitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hospital_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalFlowBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's id. The exception below
    // therefore reports the first missing view, checked in the order container, stepLayout,
    // toolbar.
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

      return new HospitalFlowBinding((LinearLayout) rootView, container, stepLayout, toolbar);
    }
    // getResourceName turns the reported id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
