/*
 * Binds a profile row that shows a label, an email text and a switch inside a ConstraintLayout
 * root. inflate builds the layout and hands it to bind. bind looks up the label, switch and email
 * text by id and throws with the first missing id. The container field is not looked up; it is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditGoogleLoginItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView googleLoginLabel;

  public final ConstraintLayout container;

  public final Switch switchView;

  public final AppCompatTextView textEmail;

  /**
   * container and rootView receive the same object from bind, so getRoot and the container field
   * both return one view.
   */
  private ProfileEditGoogleLoginItemBinding(ConstraintLayout rootView,
      AppCompatTextView googleLoginLabel, ConstraintLayout container,
      Switch switchView, AppCompatTextView textEmail) {
    this.rootView = rootView;
    this.googleLoginLabel = googleLoginLabel;
    this.container = container;
    this.switchView = switchView;
    this.textEmail = textEmail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileEditGoogleLoginItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_edit_google_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileEditGoogleLoginItemBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Only three ids are searched; the label comes first, so it is the one reported if it and a
      // later view are both absent.
      id = R.id.googleLoginLabel;
      AppCompatTextView googleLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLabel == null) {
        break missingId;
      }

      // No lookup and no null check happen here, so container can never trigger the missing-view
      // error. A root that is not a ConstraintLayout fails with ClassCastException at this line,
      // before the switch and email lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textEmail;
      AppCompatTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it succeeds because the cast at
      // the container step already passed.
      return new ProfileEditGoogleLoginItemBinding((ConstraintLayout) rootView, googleLoginLabel,
          container, switchView, textEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
