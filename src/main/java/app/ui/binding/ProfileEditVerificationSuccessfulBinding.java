/*
 * Binds the fragment_profile_edit_direct_marketing_verification_successful layout: a LinearLayout
 * root with a LocalizedButton, a LocalizedTextView and an ImageView. The one-argument inflate
 * delegates to the three-argument form with no parent, which inflates and then calls bind. bind
 * looks up the button, the text and the icon in that order. The first one missing leads to a
 * NullPointerException naming its id.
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

public final class ProfileEditVerificationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton completeButton;

  @NonNull
  public final LocalizedTextView registeredText;

  @NonNull
  public final ImageView successIcon;

  private ProfileEditVerificationSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton completeButton, @NonNull LocalizedTextView registeredText,
      @NonNull ImageView successIcon) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.registeredText = registeredText;
    this.successIcon = successIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditVerificationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // parent-related layout attributes take no effect until it is added to a container.
    // attachToParent false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditVerificationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name. This class binds whichever layout is
    // named here, and that layout must contain the three ids below.
    View root = inflater.inflate(R.layout.fragment_profile_edit_direct_marketing_verification_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditVerificationSuccessfulBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      // The button is looked up first. With the button and the icon both absent, the message names
      // R.id.profile_edit_complete.
      id = R.id.profile_edit_complete;
      LocalizedButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_successful_account_registered;
      LocalizedTextView registeredText = ViewBindings.findChildViewById(rootView, id);
      if (registeredText == null) {
        break missingId;
      }

      id = R.id.profile_edit_successful_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // All three children are non-null here. The root must be a LinearLayout for the cast.
      return new ProfileEditVerificationSuccessfulBinding((LinearLayout) rootView, completeButton,
          registeredText, successIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
