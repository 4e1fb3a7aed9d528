/*
 * Holds typed references to the views of the add-third-claimant form: name, address, amount,
 * bodily-injury amount and property-damage amount inputs, a multi-line description input, a scroll
 * container, the next button and the toolbar, all under a LinearLayout root. Callers get an
 * instance through inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on an already-inflated root. bind looks each view up by id and stops at the first
 * absent one with a NullPointerException naming that id. As a result, a constructed binding has
 * every field set, and the final fields are never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddThirdClaimantBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, so callers
   * receive it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView claimantAddressView;

  @NonNull
  public final HlSingleLineInputView claimantAmountView;

  @NonNull
  public final HlSingleLineInputView claimantBodilyInjuryAmountView;

  @NonNull
  public final HlSingleLineInputAreaView claimantDescriptionView;

  @NonNull
  public final HlSingleLineInputView claimantNameView;

  @NonNull
  public final HlSingleLineInputView claimantPropertyDamageAmountView;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private FragmentAddThirdClaimantBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView claimantAddressView,
      @NonNull HlSingleLineInputView claimantAmountView,
      @NonNull HlSingleLineInputView claimantBodilyInjuryAmountView,
      @NonNull HlSingleLineInputAreaView claimantDescriptionView,
      @NonNull HlSingleLineInputView claimantNameView,
      @NonNull HlSingleLineInputView claimantPropertyDamageAmountView,
      @NonNull HlScrollView scrollView, @NonNull LocalizedButton nextButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimantAddressView = claimantAddressView;
    this.claimantAmountView = claimantAmountView;
    this.claimantBodilyInjuryAmountView = claimantBodilyInjuryAmountView;
    this.claimantDescriptionView = claimantDescriptionView;
    this.claimantNameView = claimantNameView;
    this.claimantPropertyDamageAmountView = claimantPropertyDamageAmountView;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root, narrowed from the View that ViewBinding declares to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddThirdClaimantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout parameters, but attaching is forced
    // off here and done separately below.
    View view = inflater.inflate(R.layout.fragment_add_third_claimant, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up the nine child views in a fixed order and builds the binding only when all are found.
   * A root that is not a LinearLayout fails with ClassCastException at the final cast, after the
   * lookups.
   */
  @NonNull
  public static FragmentAddThirdClaimantBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block instead of returning, which skips the
    // constructor and falls through to the exception below. For example, if claimant_address_view
    // and claimant_amount_view are present but claimant_bodily_injury_amount_view is absent, id
    // holds that third id and the error names it. The later views are never looked up.
    missingId: {
      id = R.id.claimant_address_view;
      HlSingleLineInputView claimantAddressView = ViewBindings.findChildViewById(rootView, id);
      if (claimantAddressView == null) {
        break missingId;
      }

      id = R.id.claimant_amount_view;
      HlSingleLineInputView claimantAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimantAmountView == null) {
        break missingId;
      }

      id = R.id.claimant_bodily_injury_amount_view;
      HlSingleLineInputView claimantBodilyInjuryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimantBodilyInjuryAmountView == null) {
        break missingId;
      }

      id = R.id.claimant_description_view;
      HlSingleLineInputAreaView claimantDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (claimantDescriptionView == null) {
        break missingId;
      }

      id = R.id.claimant_name_view;
      HlSingleLineInputView claimantNameView = ViewBindings.findChildViewById(rootView, id);
      if (claimantNameView == null) {
        break missingId;
      }

      id = R.id.claimant_property_damage_amount_view;
      HlSingleLineInputView claimantPropertyDamageAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimantPropertyDamageAmountView == null) {
        break missingId;
      }

      // The id here is hlScrollView even though the field is named scrollView; the layout must
      // carry this id.
      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddThirdClaimantBinding((LinearLayout) rootView, claimantAddressView,
          claimantAmountView, claimantBodilyInjuryAmountView, claimantDescriptionView, claimantNameView,
          claimantPropertyDamageAmountView, scrollView, nextButton, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
