/*
 * Exposes the views of the fragment_policy_detail layout: under a ConstraintLayout root sit a
 * LinearLayout container, a FrameLayout action area, an AppBarLayout, apply and download buttons,
 * and a NoNetworkView. inflate creates the tree, attaches it only on request and delegates to
 * bind. bind looks up the six children one after another and builds the holder only when all are
 * present; otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class FragmentPolicyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout policyDetailActionLayout;

  @NonNull
  public final AppBarLayout policyDetailAppBar;

  @NonNull
  public final LocalizedButton policyDetailApplyButton;

  @NonNull
  public final LocalizedButton policyDetailDownloadButton;

  @NonNull
  public final NoNetworkView policyDetailError;

  private FragmentPolicyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout policyDetailActionLayout,
      @NonNull AppBarLayout policyDetailAppBar,
      @NonNull LocalizedButton policyDetailApplyButton,
      @NonNull LocalizedButton policyDetailDownloadButton,
      @NonNull NoNetworkView policyDetailError) {
    this.rootView = rootView;
    this.container = container;
    this.policyDetailActionLayout = policyDetailActionLayout;
    this.policyDetailAppBar = policyDetailAppBar;
    this.policyDetailApplyButton = policyDetailApplyButton;
    this.policyDetailDownloadButton = policyDetailDownloadButton;
    this.policyDetailError = policyDetailError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups run in the order container, action layout, app bar, apply button, download button,
    // error view; if the app bar and the error view are both missing, the message names
    // policy_detail_app_bar.
    missingId: {
      // The shared id container is searched only beneath this root, so other layouts using the
      // same id with another view class do not affect this lookup.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.policy_detail_action_layout;
      // Each lookup is cast to its declared type on assignment, so a view of the wrong class under
      // a correct id throws ClassCastException rather than the missing-view error.
      FrameLayout policyDetailActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailActionLayout == null) {
        break missingId;
      }

      id = R.id.policy_detail_app_bar;
      AppBarLayout policyDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailAppBar == null) {
        break missingId;
      }

      id = R.id.policy_detail_apply_button;
      LocalizedButton policyDetailApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailApplyButton == null) {
        break missingId;
      }

      id = R.id.policy_detail_download_button;
      LocalizedButton policyDetailDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailDownloadButton == null) {
        break missingId;
      }

      id = R.id.policy_detail_error;
      NoNetworkView policyDetailError = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; the six children are handed
      // over in the constructor's parameter order.
      return new FragmentPolicyDetailBinding((ConstraintLayout) rootView, container,
          policyDetailActionLayout, policyDetailAppBar, policyDetailApplyButton,
          policyDetailDownloadButton, policyDetailError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
