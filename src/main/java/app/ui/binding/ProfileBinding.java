/*
 * Binds the profile screen layout, whose root is a FrameLayout, and exposes fourteen children:
 * guidelines, text and button widgets, a ViewPager2 with a TabLayout, a Lottie animation view and
 * two error views. inflate builds the layout and passes it to bind. bind looks each child up by ID
 * in a fixed order and builds the binding only when all are present. The first child not found
 * ends bind with an exception naming its ID, so a created binding never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.ServerUnderMaintenanceView;

@SuppressWarnings("ALL")
public final class ProfileBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the LinearLayout roots of the sibling bindings; getRoot
   * and the cast in bind both rely on that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers, but they are still required: bind fails if either is
   * missing from the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivEmail;

  /**
   * Found among the root's descendants by R.id.profile_content; it is distinct from the root,
   * which is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final LocalizedButton profileHomeEditTextButton;

  @NonNull
  public final LocalizedTextView profileHomeEmailTextView;

  @NonNull
  public final LocalizedTextView profileHomeMobileTextView;

  /**
   * AndroidX ViewPager2 that sits in the layout alongside profileHomeTab; bind only checks that
   * both exist and does not connect them.
   */
  @NonNull
  public final ViewPager2 profileHomePager;

  @NonNull
  public final TabLayout profileHomeTab;

  /**
   * The field name adds TextView to the ID profile_home_user_name, unlike its email and mobile
   * siblings, whose IDs already end in text_view.
   */
  @NonNull
  public final LocalizedTextView profileHomeUserNameTextView;

  @NonNull
  public final LottieAnimationView profileLoading;

  @NonNull
  public final NoNetworkView profileNoNetwork;

  @NonNull
  public final ImageView qrCodeReadButton;

  @NonNull
  public final ServerUnderMaintenanceView serverUnderMaintenanceView;

  /**
   * Private; reached only from bind after every lookup succeeded, which is why all fifteen
   * parameters are non-null.
   */
  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivEmail,
      @NonNull ConstraintLayout profileContent, @NonNull LocalizedButton profileHomeEditTextButton,
      @NonNull LocalizedTextView profileHomeEmailTextView,
      @NonNull LocalizedTextView profileHomeMobileTextView,
      @NonNull ViewPager2 profileHomePager, @NonNull TabLayout profileHomeTab,
      @NonNull LocalizedTextView profileHomeUserNameTextView,
      @NonNull LottieAnimationView profileLoading, @NonNull NoNetworkView profileNoNetwork,
      @NonNull ImageView qrCodeReadButton,
      @NonNull ServerUnderMaintenanceView serverUnderMaintenanceView) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivEmail = ivEmail;
    this.profileContent = profileContent;
    this.profileHomeEditTextButton = profileHomeEditTextButton;
    this.profileHomeEmailTextView = profileHomeEmailTextView;
    this.profileHomeMobileTextView = profileHomeMobileTextView;
    this.profileHomePager = profileHomePager;
    this.profileHomeTab = profileHomeTab;
    this.profileHomeUserNameTextView = profileHomeUserNameTextView;
    this.profileLoading = profileLoading;
    this.profileNoNetwork = profileNoNetwork;
    this.qrCodeReadButton = qrCodeReadButton;
    this.serverUnderMaintenanceView = serverUnderMaintenanceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached below by hand when asked.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays there.
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each break lands on the throw after this block with id naming the failed lookup; only the
    // return inside exits normally.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The ID keeps its mixed case as iv_Email while the field is ivEmail; both must change
      // together if renamed.
      id = R.id.iv_Email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.profile_content;
      ConstraintLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.profile_home_edit_text_button;
      LocalizedButton profileHomeEditTextButton = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeEditTextButton == null) {
        break missingId;
      }

      id = R.id.profile_home_email_text_view;
      LocalizedTextView profileHomeEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeEmailTextView == null) {
        break missingId;
      }

      id = R.id.profile_home_mobile_text_view;
      LocalizedTextView profileHomeMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeMobileTextView == null) {
        break missingId;
      }

      id = R.id.profile_home_pager;
      ViewPager2 profileHomePager = ViewBindings.findChildViewById(rootView, id);
      if (profileHomePager == null) {
        break missingId;
      }

      id = R.id.profile_home_tab;
      TabLayout profileHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeTab == null) {
        break missingId;
      }

      id = R.id.profile_home_user_name;
      LocalizedTextView profileHomeUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeUserNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_loading;
      LottieAnimationView profileLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileLoading == null) {
        break missingId;
      }

      id = R.id.profile_no_network;
      NoNetworkView profileNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (profileNoNetwork == null) {
        break missingId;
      }

      id = R.id.qr_code_read_button;
      ImageView qrCodeReadButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeReadButton == null) {
        break missingId;
      }

      id = R.id.server_under_maintenance_view;
      ServerUnderMaintenanceView serverUnderMaintenanceView = ViewBindings.findChildViewById(rootView, id);
      if (serverUnderMaintenanceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a FrameLayout, for example a
      // view from a LinearLayout-rooted layout.
      return new ProfileBinding((FrameLayout) rootView, guideline1, guideline2, ivEmail,
          profileContent, profileHomeEditTextButton, profileHomeEmailTextView,
          profileHomeMobileTextView, profileHomePager, profileHomeTab, profileHomeUserNameTextView,
          profileLoading, profileNoNetwork, qrCodeReadButton, serverUnderMaintenanceView);
    }
    // Example: with the first twelve lookups done and the QR button absent, id equals
    // R.id.qr_code_read_button and its full resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
