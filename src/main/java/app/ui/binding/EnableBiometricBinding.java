/*
 * Wraps the inflated biometric-enable screen layout, whose root is the only bound view: inflate
 * builds the tree, and bind casts that root to FrameLayout and exposes it through both getRoot and
 * the frame field.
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

public final class EnableBiometricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private EnableBiometricBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params without adding
    // the root. The explicit addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_verification_enable_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableBiometricBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frame and rootView are the same object. A root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;

    return new EnableBiometricBinding((FrameLayout) rootView, frame);
  }
}
