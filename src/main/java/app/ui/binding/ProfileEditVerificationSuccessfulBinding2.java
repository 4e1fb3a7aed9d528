/*
 * Binds the profile-edit verification success layout: a complete button, two LocalizedTextView
 * captions and an icon ImageView under a LinearLayout root. inflate creates the layout and hands
 * its root to bind. bind finds the four children by id in a fixed order and throws on the first
 * missing one; otherwise it builds the instance through the private constructor, so all four
 * fields are always non-null. Field names do not all follow the ids: completeButton reads
 * profile_edit_complete and verificationSuccessfulIcon reads profile_edit_successful_icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/** View Binding object for {@code R.layout.fragment_profile_edit_verification_successful}. */
public final class ProfileEditVerificationSuccessfulBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LocalizedButton completeButton;

  @NonNull public final LocalizedTextView tvSuccessfulAccountRegistered;

  @NonNull public final LocalizedTextView tvSuccessfulAccountRegisteredDesc;

  @NonNull public final ImageView verificationSuccessfulIcon;

  /**
   * The two LocalizedTextView parameters are adjacent and of one type. Their order here and in
   * bind's return statement must agree, or the two text views swap silently.
   */
  private ProfileEditVerificationSuccessfulBinding2(
      @NonNull LinearLayout rootView,
      @NonNull LocalizedButton completeButton,
      @NonNull LocalizedTextView tvSuccessfulAccountRegistered,
      @NonNull LocalizedTextView tvSuccessfulAccountRegisteredDesc,
      @NonNull ImageView verificationSuccessfulIcon) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.tvSuccessfulAccountRegistered = tvSuccessfulAccountRegistered;
    this.tvSuccessfulAccountRegisteredDesc = tvSuccessfulAccountRegisteredDesc;
    this.verificationSuccessfulIcon = verificationSuccessfulIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditVerificationSuccessfulBinding2 bind(@NonNull View rootView) {
    int id;
    // If profile_edit_successful_account_registered_desc is absent, the third check breaks with id
    // set to it, and the icon is never looked up.
    missingId: {
      id = R.id.profile_edit_complete;
      LocalizedButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_successful_account_registered;
      LocalizedTextView tvSuccessfulAccountRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessfulAccountRegistered == null) {
        break missingId;
      }

      id = R.id.profile_edit_successful_account_registered_desc;
      LocalizedTextView tvSuccessfulAccountRegisteredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessfulAccountRegisteredDesc == null) {
        break missingId;
      }

      id = R.id.profile_edit_successful_icon;
      ImageView verificationSuccessfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuccessfulIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ProfileEditVerificationSuccessfulBinding2((LinearLayout) rootView, completeButton,
          tvSuccessfulAccountRegistered, tvSuccessfulAccountRegisteredDesc,
          verificationSuccessfulIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileEditVerificationSuccessfulBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_edit_verification_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
