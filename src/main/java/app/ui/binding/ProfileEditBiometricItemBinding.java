/*
 * Binds a LinearLayout-rooted layout containing a single Switch, giving callers a typed handle to
 * it. inflate inflates the layout resource and passes the root to bind, which resolves the Switch
 * by id and throws if it is not among the root's descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditBiometricItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch biometricItemSwitch;

  private ProfileEditBiometricItemBinding(@NonNull LinearLayout rootView,
      @NonNull Switch biometricItemSwitch) {
    this.rootView = rootView;
    this.biometricItemSwitch = biometricItemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBiometricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_profile_edit_biometric_item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBiometricItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.profile_edit_biometric_item_switch;
      // A view found under this id that is not a Switch fails with ClassCastException at this
      // assignment.
      Switch biometricItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricItemSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ProfileEditBiometricItemBinding((LinearLayout) rootView, biometricItemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
