/*
 * Binds the guest profile layout: a NestedScrollView root holding a LinearLayout with the ID
 * googleLoginButton and two LocalizedButtons, for login and register. bind resolves the three IDs
 * in order and builds the binding only when all are found. inflate inflates the layout and hands
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

/**
 * The binding class of {@code fragment_profile_guest.xml}.
 */
public final class ProfileGuestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a LinearLayout, so the view under R.id.googleLoginButton in the layout must be one,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final LocalizedButton profileGuestLogin;

  @NonNull
  public final LocalizedButton profileGuestRegister;

  private ProfileGuestBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout googleLoginButton,
      @NonNull LocalizedButton profileGuestLogin,
      @NonNull LocalizedButton profileGuestRegister) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.profileGuestLogin = profileGuestLogin;
    this.profileGuestRegister = profileGuestRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGuestBinding bind(@NonNull View rootView) {
    int id;
    // googleLoginButton is looked up first, so if it is missing the search stops at once and the
    // exception names it, even when the two buttons are missing too.
    missingId: {
      id = R.id.googleLoginButton;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.profile_guest_login;
      LocalizedButton profileGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileGuestLogin == null) {
        break missingId;
      }

      id = R.id.profile_guest_register;
      LocalizedButton profileGuestRegister = ViewBindings.findChildViewById(rootView, id);
      if (profileGuestRegister == null) {
        break missingId;
      }

      // The cast requires the root to be the NestedScrollView that the layout declares.
      return new ProfileGuestBinding((NestedScrollView) rootView, googleLoginButton,
          profileGuestLogin, profileGuestRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true, addView attaches the root before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_profile_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
