/*
 * Binds the fragment_profile_edit_password_successful layout, a LinearLayout root with one
 * required confirm button. The one-argument inflate calls inflateInto with no parent, inflateInto
 * inflates and calls bind, and bind checks for the button before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class ProfileEditPasswordSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton profileEditPasswordSuccessfulConfirm;

  private ProfileEditPasswordSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton profileEditPasswordSuccessfulConfirm) {
    this.rootView = rootView;
    this.profileEditPasswordSuccessfulConfirm = profileEditPasswordSuccessfulConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditPasswordSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static ProfileEditPasswordSuccessfulBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes layout params. The addView below
    // attaches the root when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit_password_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditPasswordSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, but the labeled block still carries its id to the throw after the
    // block.
    missingId: {
      id = R.id.profile_edit_password_successful_confirm;
      LocalizedButton profileEditPasswordSuccessfulConfirm = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordSuccessfulConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ProfileEditPasswordSuccessfulBinding((LinearLayout) rootView,
          profileEditPasswordSuccessfulConfirm);
    }
    // The message names the button by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
