/*
 * Binds the OTP-verification layout, whose root FrameLayout also serves as the container, so bind
 * performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;

public final class OrderOtpVerificationBinding implements ViewBinding {
  private final FrameLayout root;

  public final FrameLayout container;

  private OrderOtpVerificationBinding(FrameLayout root,
      FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static OrderOtpVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderOtpVerificationBinding bind(View rootView) {
    // With no child lookups, nothing else would fail on null, because casting null succeeds; this
    // check stops a binding from holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and root are the same FrameLayout object; a non-FrameLayout root throws
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new OrderOtpVerificationBinding((FrameLayout) rootView, container);
  }
}
