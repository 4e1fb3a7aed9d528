/*
 * Holds typed references to eleven child views of a delay form layout, plus its LinearLayout root.
 * inflate builds the view tree and hands the root to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or throws an exception naming the first ID it could
 * not find. The fields are set once in the private constructor and never change, so callers read
 * them directly after inflate or bind returns.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class DelayStep1Binding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; its declared type matches the cast done in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlDateTimePickerView actualArrivalTimeView;

  @NonNull
  public final HlDateTimePickerView actualDepartureTimeView;

  @NonNull
  public final HlSingleLineInputView airplaneCompanyView;

  @NonNull
  public final HlSingleLineInputView airplaneNoView;

  @NonNull
  public final HlSingleLineInputView arrivalView;

  @NonNull
  public final HlSingleLineDropDownView delayReasonView;

  @NonNull
  public final HlSingleLineInputView departureView;

  @NonNull
  public final HlDateTimePickerView expectArrivalTimeView;

  @NonNull
  public final HlDateTimePickerView expectDepartureTimeView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  private DelayStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlDateTimePickerView actualArrivalTimeView,
      @NonNull HlDateTimePickerView actualDepartureTimeView,
      @NonNull HlSingleLineInputView airplaneCompanyView,
      @NonNull HlSingleLineInputView airplaneNoView, @NonNull HlSingleLineInputView arrivalView,
      @NonNull HlSingleLineDropDownView delayReasonView,
      @NonNull HlSingleLineInputView departureView,
      @NonNull HlDateTimePickerView expectArrivalTimeView,
      @NonNull HlDateTimePickerView expectDepartureTimeView, @NonNull HlScrollView hlScrollView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.actualArrivalTimeView = actualArrivalTimeView;
    this.actualDepartureTimeView = actualDepartureTimeView;
    this.airplaneCompanyView = airplaneCompanyView;
    this.airplaneNoView = airplaneNoView;
    this.arrivalView = arrivalView;
    this.delayReasonView = delayReasonView;
    this.departureView = departureView;
    this.expectArrivalTimeView = expectArrivalTimeView;
    this.expectDepartureTimeView = expectDepartureTimeView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so callers can place or return the
   * whole inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false here. With false, the inflater returns the layout's own root and
   * uses parent only to build layout params; with true it would return parent, which bind could
   * not cast to LinearLayout. Attaching is done by hand afterwards, so parent must be non-null
   * whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static DelayStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delay_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so a break out of the labelled block leaves
   * id naming the missing view, and the lookups stop at the first failure. For example, if the
   * layout lacks delayReasonView, the first five lookups succeed, id is left at
   * R.id.delayReasonView, and the method throws with that ID's resource name.
   */
  @NonNull
  public static DelayStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actualArrivalTimeView;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // return type casts to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of returning null.
      HlDateTimePickerView actualArrivalTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actualArrivalTimeView == null) {
        break missingId;
      }

      id = R.id.actualDepartureTimeView;
      HlDateTimePickerView actualDepartureTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actualDepartureTimeView == null) {
        break missingId;
      }

      id = R.id.airplaneCompanyView;
      HlSingleLineInputView airplaneCompanyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (airplaneCompanyView == null) {
        break missingId;
      }

      id = R.id.airplaneNoView;
      HlSingleLineInputView airplaneNoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (airplaneNoView == null) {
        break missingId;
      }

      id = R.id.arrivalView;
      HlSingleLineInputView arrivalView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrivalView == null) {
        break missingId;
      }

      id = R.id.delayReasonView;
      HlSingleLineDropDownView delayReasonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delayReasonView == null) {
        break missingId;
      }

      id = R.id.departureView;
      HlSingleLineInputView departureView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (departureView == null) {
        break missingId;
      }

      id = R.id.expectArrivalTimeView;
      HlDateTimePickerView expectArrivalTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expectArrivalTimeView == null) {
        break missingId;
      }

      id = R.id.expectDepartureTimeView;
      HlDateTimePickerView expectDepartureTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expectDepartureTimeView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DelayStep1Binding((LinearLayout) rootView, actualArrivalTimeView,
          actualDepartureTimeView, airplaneCompanyView, airplaneNoView, arrivalView,
          delayReasonView, departureView, expectArrivalTimeView, expectDepartureTimeView,
          hlScrollView, nextButton);
    }
    // The label and this local share the name missingId, but labels and variables live in separate
    // Java namespaces. getResourceName turns the int ID into its full "package:id/name" form; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and it reports only the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
