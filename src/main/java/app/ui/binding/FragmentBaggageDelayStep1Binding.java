/*
 * Wraps an inflated form layout so callers reach its eleven child views through typed fields
 * instead of repeated lookups. inflate creates the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order, then either builds the binding or throws,
 * naming the first child it could not find. The binding holds only final references, so every
 * field points at the same view objects for as long as the binding is kept.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class FragmentBaggageDelayStep1Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot so callers receive it typed
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView airlineCompanyView;

  @NonNull
  public final HlDateTimePickerView arrivalDatePicker;

  @NonNull
  public final HlDateTimePickerView baggageCollectDateTimePicker;

  @NonNull
  public final HlSingleLineInputView companyView;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineInputView destinationView;

  @NonNull
  public final HlSingleLineInputView flightNoView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView policyNoView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentBaggageDelayStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView airlineCompanyView,
      @NonNull HlDateTimePickerView arrivalDatePicker,
      @NonNull HlDateTimePickerView baggageCollectDateTimePicker,
      @NonNull HlSingleLineInputView companyView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlSingleLineInputView destinationView, @NonNull HlSingleLineInputView flightNoView,
      @NonNull HlScrollView hlScrollView, @NonNull HlSingleLineView nameView,
      @NonNull LocalizedButton nextButton, @NonNull HlSingleLineInputView policyNoView) {
    this.rootView = rootView;
    this.airlineCompanyView = airlineCompanyView;
    this.arrivalDatePicker = arrivalDatePicker;
    this.baggageCollectDateTimePicker = baggageCollectDateTimePicker;
    this.companyView = companyView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.destinationView = destinationView;
    this.flightNoView = flightNoView;
    this.hlScrollView = hlScrollView;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.policyNoView = policyNoView;
  }

  /**
   * Returns the exact root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentBaggageDelayStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets LayoutInflater build layout params
    // suited to parent without adding the view. Attaching is done separately below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_baggage_delay_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child still throws here even though its
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException if rootView is
   * not a LinearLayout.
   */
  @NonNull
  public static FragmentBaggageDelayStep1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The labeled block is left early by break on the first failed lookup. Falling out of it means
    // a view was missing; reaching the return means all eleven were found. For example, if
    // nameView is absent, eight lookups succeed, the ninth breaks with id left at R.id.nameView,
    // and policyNoView and the rest are never searched.
    missingId: {
      id = R.id.airlineCompanyView;
      HlSingleLineInputView airlineCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (airlineCompanyView == null) {
        break missingId;
      }

      id = R.id.arrivalDatePicker;
      HlDateTimePickerView arrivalDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDatePicker == null) {
        break missingId;
      }

      id = R.id.baggageCollectDateTimePicker;
      HlDateTimePickerView baggageCollectDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (baggageCollectDateTimePicker == null) {
        break missingId;
      }

      id = R.id.companyView;
      HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.destinationView;
      HlSingleLineInputView destinationView = ViewBindings.findChildViewById(rootView, id);
      if (destinationView == null) {
        break missingId;
      }

      id = R.id.flightNoView;
      HlSingleLineInputView flightNoView = ViewBindings.findChildViewById(rootView, id);
      if (flightNoView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Several arguments share the
      // same input-view type, so a swapped order would still compile; keep it matched to the
      // constructor's parameters.
      return new FragmentBaggageDelayStep1Binding((LinearLayout) rootView, airlineCompanyView,
          arrivalDatePicker, baggageCollectDateTimePicker, companyView, coveredByOtherInsuranceView,
          destinationView, flightNoView, hlScrollView, nameView, nextButton, policyNoView);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable. The label and this local share a spelling, but Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
