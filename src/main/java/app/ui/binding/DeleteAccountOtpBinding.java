/*
 * Wraps the delete-account OTP layout, whose root is itself a FrameLayout, and exposes that one
 * view as both the root and container.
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

import java.util.Objects;

/** View Binding object for {@code R.layout.fragment_delete_account_otp}. */
public final class DeleteAccountOtpBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout container;

  private DeleteAccountOtpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountOtpBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView". No child
    // lookup follows, so a root that is not a FrameLayout fails only at the cast below, with a
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    // container and rootView refer to the same object, so a change made through either field
    // affects the one view.
    FrameLayout container = (FrameLayout) rootView;

    return new DeleteAccountOtpBinding((FrameLayout) rootView, container);
  }

  @NonNull
  public static DeleteAccountOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
