/*
 * Binds the fragment_profile_edit_verification layout, a FrameLayout root holding another
 * FrameLayout and a ServerUnderMaintenanceView. inflate creates the view tree and passes its root
 * to bind. bind looks up profile_edit_verification_otp first and the maintenance view second,
 * failing with a NullPointerException that names the first missing id. Because findChildViewById
 * never matches the root itself, the inner FrameLayout is always a descendant, separate from
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.ServerUnderMaintenanceView;

/**
 * <p>This class contains references to the views in fragment_profile_edit_verification.xml.
 */
public final class FragmentProfileEditVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child separate from the root. The lookup's result is cast to FrameLayout, so a
   * view with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout profileEditVerificationOtp;

  @NonNull
  public final ServerUnderMaintenanceView profileEditVerificationServerUnderMaintenanceView;

  private FragmentProfileEditVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout profileEditVerificationOtp,
      @NonNull ServerUnderMaintenanceView profileEditVerificationServerUnderMaintenanceView) {
    this.rootView = rootView;
    this.profileEditVerificationOtp = profileEditVerificationOtp;
    this.profileEditVerificationServerUnderMaintenanceView = profileEditVerificationServerUnderMaintenanceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters during inflation, and attaching is done by hand
   * afterwards. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentProfileEditVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.profile_edit_verification_otp;
      FrameLayout profileEditVerificationOtp = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVerificationOtp == null) {
        break missingId;
      }

      id = R.id.profile_edit_verification_server_under_maintenance_view;
      // This lookup runs only if the previous one succeeded. The order decides which id the error
      // names when both views are absent: in that case it is profile_edit_verification_otp.
      ServerUnderMaintenanceView profileEditVerificationServerUnderMaintenanceView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVerificationServerUnderMaintenanceView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast.
      return new FragmentProfileEditVerificationBinding((FrameLayout) rootView,
          profileEditVerificationOtp, profileEditVerificationServerUnderMaintenanceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
