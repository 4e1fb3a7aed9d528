/*
 * Wraps a layout whose root FrameLayout is also its only exposed view, so bind does no child
 * lookups and never reports a missing id. inflate builds the tree and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class VerificationDisableBiometricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the same reference that getRoot returns, because bind fills both fields from the
   * one rootView.
   */
  @NonNull
  public final FrameLayout container;

  private VerificationDisableBiometricBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationDisableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_disable_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationDisableBiometricBinding bind(@NonNull View rootView) {
    // The only check is for a null root. A non-null root is accepted and fails only at the cast if
    // it is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new VerificationDisableBiometricBinding((FrameLayout) rootView, container);
  }
}
