/*
 * Wraps an inflated detail layout with a LinearLayout root that exposes one action button and five
 * single-line rows. The one-argument inflate delegates to the three-argument one with no parent,
 * which inflates detached, optionally adds to parent, and calls bind. bind walks the six child ids
 * in a fixed order and returns a holder only when every one resolves. Otherwise it throws with the
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class HomeBuildingClaimableDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is the LinearLayout cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every exposed view is final and non-null once construction finishes, because bind refuses to
   * construct with a missing one.
   */
  @NonNull
  public final LocalizedButton actionButton;

  @NonNull
  public final HlSingleLineView amountView;

  @NonNull
  public final HlSingleLineView monthlyPremiumView;

  @NonNull
  public final HlSingleLineView periodOfInsuranceView;

  @NonNull
  public final HlSingleLineView policyNameView;

  @NonNull
  public final HlSingleLineView policyNoView;

  private HomeBuildingClaimableDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton actionButton, @NonNull HlSingleLineView amountView,
      @NonNull HlSingleLineView monthlyPremiumView,
      @NonNull HlSingleLineView periodOfInsuranceView, @NonNull HlSingleLineView policyNameView,
      @NonNull HlSingleLineView policyNoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountView = amountView;
    this.monthlyPremiumView = monthlyPremiumView;
    this.periodOfInsuranceView = periodOfInsuranceView;
    this.policyNameView = policyNameView;
    this.policyNoView = policyNoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBuildingClaimableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root whose layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBuildingClaimableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the attach decision rests only on
    // attachToParent below.
    View root = inflater.inflate(R.layout.view_home_building_claimable_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBuildingClaimableDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A single exit point follows the block. For example, with actionButton and amountView present
    // but monthlyPremiumView absent, id holds monthlyPremiumView when the break fires.
    missingId: {
      id = R.id.actionButton;
      LocalizedButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountView;
      HlSingleLineView amountView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.amountView);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.monthlyPremiumView;
      HlSingleLineView monthlyPremiumView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.monthlyPremiumView);
      if (monthlyPremiumView == null) {
        break missingId;
      }

      id = R.id.periodOfInsuranceView;
      HlSingleLineView periodOfInsuranceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.periodOfInsuranceView);
      if (periodOfInsuranceView == null) {
        break missingId;
      }

      id = R.id.policyNameView;
      HlSingleLineView policyNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.policyNameView);
      if (policyNameView == null) {
        break missingId;
      }

      // policyNoView is the last lookup, so it is reported only when all five earlier children
      // were found.
      id = R.id.policyNoView;
      HlSingleLineView policyNoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.policyNoView);
      if (policyNoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HomeBuildingClaimableDetailBinding((LinearLayout) rootView, actionButton,
          amountView, monthlyPremiumView, periodOfInsuranceView, policyNameView, policyNoView);
    }
    // Converts the stored id into its resource name so the exception identifies the child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
