/*
 * Binds R.layout.fragment_claim_guest, whose ConstraintLayout root holds a caption,
 * claimGuestLogin and claimGuestRegister buttons, a product button with its caption, a divider, a
 * LinearLayout named googleLoginButton and an image. inflate creates the layout unattached and
 * optionally adds it to the parent. bind then looks up all eight children and stores them in final
 * fields. Any child missing from the layout makes bind throw instead of returning a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class FragmentClaimGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView caption;

  @NonNull
  public final LocalizedButton claimGuestLogin;

  @NonNull
  public final LocalizedButton claimGuestRegister;

  @NonNull
  public final LocalizedButton claimProductButton;

  @NonNull
  public final LocalizedTextView claimProductCaption;

  /**
   * Typed as plain View, so the layout may use any view class for the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final ImageView image;

  private FragmentClaimGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView caption, @NonNull LocalizedButton claimGuestLogin,
      @NonNull LocalizedButton claimGuestRegister,
      @NonNull LocalizedButton claimProductButton,
      @NonNull LocalizedTextView claimProductCaption, @NonNull View divider,
      @NonNull LinearLayout googleLoginButton, @NonNull ImageView image) {
    this.rootView = rootView;
    this.caption = caption;
    this.claimGuestLogin = claimGuestLogin;
    this.claimGuestRegister = claimGuestRegister;
    this.claimProductButton = claimProductButton;
    this.claimProductCaption = claimProductCaption;
    this.divider = divider;
    this.googleLoginButton = googleLoginButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attach false and added by hand, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_claim_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimGuestBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching. If both divider and image are missing,
    // divider is checked sixth and image eighth, so divider is the id reported.
    int id;
    missingId: {
      id = R.id.caption;
      LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.claim_guest_login;
      LocalizedButton claimGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (claimGuestLogin == null) {
        break missingId;
      }

      id = R.id.claim_guest_register;
      LocalizedButton claimGuestRegister = ViewBindings.findChildViewById(rootView, id);
      if (claimGuestRegister == null) {
        break missingId;
      }

      id = R.id.claim_product_button;
      LocalizedButton claimProductButton = ViewBindings.findChildViewById(rootView, id);
      if (claimProductButton == null) {
        break missingId;
      }

      id = R.id.claim_product_caption;
      LocalizedTextView claimProductCaption = ViewBindings.findChildViewById(rootView, id);
      if (claimProductCaption == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      // googleLoginButton is looked up as a LinearLayout, so the element under that id must be a
      // LinearLayout or a subclass of it. Otherwise the generic return fails with a
      // ClassCastException on assignment.
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new FragmentClaimGuestBinding((ConstraintLayout) rootView, caption, claimGuestLogin,
          claimGuestRegister, claimProductButton, claimProductCaption, divider, googleLoginButton,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
