/*
 * Gives typed access to the nineteen child views of the fragment_helper_infidelity_step1 layout,
 * whose root is a LinearLayout. The children are date-time and date pickers, single-line and
 * multi-line inputs, an HlSingleLineView, three HlConfirmView fields, a scroll view and a next
 * button. inflate builds the tree and passes its root to bind. bind is the only path to the
 * private constructor, so a binding exists only when every child was found. The binding keeps no
 * state beyond these final references.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class HelperInfidelityStep1Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout, the type bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two HlDateTimePickerView fields; reportDateTime is the other. Both have the same type,
   * so mixing them up compiles without complaint.
   */
  @NonNull
  public final HlDateTimePickerView discoveryDateTime;

  @NonNull
  public final HlSingleLineInputAreaView discoveryDescriptionView;

  @NonNull
  public final HlSingleLineInputView employmentPlaceView;

  @NonNull
  public final HlSingleLineView helperNameView;

  @NonNull
  public final HlScrollView hlScrollView;

  /**
   * lossOccurView, otherPolicyCoverView and reportPoliceView are the three HlConfirmView fields.
   * Each is required by bind like every other child.
   */
  @NonNull
  public final HlConfirmView lossOccurView;

  @NonNull
  public final HlSingleLineInputView lossPlaceView;

  /**
   * Written with the fully qualified name, but it is the same LocalizedButton type that the
   * constructor and bind use through the import.
   */
  @NonNull
  public final com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView otherPolicyCoverNameView;

  @NonNull
  public final HlSingleLineInputView otherPolicyCoverPolicyView;

  @NonNull
  public final HlConfirmView otherPolicyCoverView;

  @NonNull
  public final HlSingleLineInputView relationshipView;

  @NonNull
  public final HlDateTimePickerView reportDateTime;

  @NonNull
  public final HlConfirmView reportPoliceView;

  @NonNull
  public final HlSingleLineInputView reportReferenceNumberView;

  @NonNull
  public final HlSingleLineInputView reportStationNameView;

  @NonNull
  public final HlSingleLineInputView reportStationPlaceView;

  /**
   * The only HlDatePickerView here; discoveryDateTime and reportDateTime use the date-time picker
   * type instead.
   */
  @NonNull
  public final HlDatePickerView serviceCommencementDatePicker;

  @NonNull
  public final HlSingleLineInputView serviceYearView;

  /**
   * Takes the root plus the nineteen views in alphabetical order of field name. Many parameters
   * share the type HlSingleLineInputView, so swapping two arguments at the call in bind would
   * still compile and silently wire the wrong view to a field.
   */
  private HelperInfidelityStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlDateTimePickerView discoveryDateTime,
      @NonNull HlSingleLineInputAreaView discoveryDescriptionView,
      @NonNull HlSingleLineInputView employmentPlaceView, @NonNull HlSingleLineView helperNameView,
      @NonNull HlScrollView hlScrollView, @NonNull HlConfirmView lossOccurView,
      @NonNull HlSingleLineInputView lossPlaceView, @NonNull LocalizedButton nextButton,
      @NonNull HlSingleLineInputView otherPolicyCoverNameView,
      @NonNull HlSingleLineInputView otherPolicyCoverPolicyView,
      @NonNull HlConfirmView otherPolicyCoverView, @NonNull HlSingleLineInputView relationshipView,
      @NonNull HlDateTimePickerView reportDateTime, @NonNull HlConfirmView reportPoliceView,
      @NonNull HlSingleLineInputView reportReferenceNumberView,
      @NonNull HlSingleLineInputView reportStationNameView,
      @NonNull HlSingleLineInputView reportStationPlaceView,
      @NonNull HlDatePickerView serviceCommencementDatePicker,
      @NonNull HlSingleLineInputView serviceYearView) {
    this.rootView = rootView;
    this.discoveryDateTime = discoveryDateTime;
    this.discoveryDescriptionView = discoveryDescriptionView;
    this.employmentPlaceView = employmentPlaceView;
    this.helperNameView = helperNameView;
    this.hlScrollView = hlScrollView;
    this.lossOccurView = lossOccurView;
    this.lossPlaceView = lossPlaceView;
    this.nextButton = nextButton;
    this.otherPolicyCoverNameView = otherPolicyCoverNameView;
    this.otherPolicyCoverPolicyView = otherPolicyCoverPolicyView;
    this.otherPolicyCoverView = otherPolicyCoverView;
    this.relationshipView = relationshipView;
    this.reportDateTime = reportDateTime;
    this.reportPoliceView = reportPoliceView;
    this.reportReferenceNumberView = reportReferenceNumberView;
    this.reportStationNameView = reportStationNameView;
    this.reportStationPlaceView = reportStationPlaceView;
    this.serviceCommencementDatePicker = serviceCommencementDatePicker;
    this.serviceYearView = serviceYearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperInfidelityStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. A true attachToParent with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_helper_infidelity_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperInfidelityStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the error path below always knows which
    // id failed.
    missingId: {
      id = R.id.discovery_date_time;
      HlDateTimePickerView discoveryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (discoveryDateTime == null) {
        break missingId;
      }

      id = R.id.discovery_description_view;
      HlSingleLineInputAreaView discoveryDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (discoveryDescriptionView == null) {
        break missingId;
      }

      id = R.id.employment_place_view;
      HlSingleLineInputView employmentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (employmentPlaceView == null) {
        break missingId;
      }

      id = R.id.helper_name_view;
      // The variable's type fixes what findChildViewById returns. If the layout declares a class
      // other than HlSingleLineView under this id, this assignment throws ClassCastException
      // rather than returning null.
      HlSingleLineView helperNameView = ViewBindings.findChildViewById(rootView, id);
      if (helperNameView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.loss_occur_view;
      HlConfirmView lossOccurView = ViewBindings.findChildViewById(rootView, id);
      if (lossOccurView == null) {
        break missingId;
      }

      id = R.id.loss_place_view;
      HlSingleLineInputView lossPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (lossPlaceView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.other_policy_cover_name_view;
      HlSingleLineInputView otherPolicyCoverNameView = ViewBindings.findChildViewById(rootView, id);
      if (otherPolicyCoverNameView == null) {
        break missingId;
      }

      id = R.id.other_policy_cover_policy_view;
      HlSingleLineInputView otherPolicyCoverPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (otherPolicyCoverPolicyView == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing. A layout lacking
      // both other_policy_cover_name_view and other_policy_cover_view reports the name view,
      // because it is checked first.
      id = R.id.other_policy_cover_view;
      HlConfirmView otherPolicyCoverView = ViewBindings.findChildViewById(rootView, id);
      if (otherPolicyCoverView == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      HlSingleLineInputView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.report_date_time;
      HlDateTimePickerView reportDateTime = ViewBindings.findChildViewById(rootView, id);
      if (reportDateTime == null) {
        break missingId;
      }

      id = R.id.report_police_view;
      HlConfirmView reportPoliceView = ViewBindings.findChildViewById(rootView, id);
      if (reportPoliceView == null) {
        break missingId;
      }

      id = R.id.report_reference_number_view;
      HlSingleLineInputView reportReferenceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (reportReferenceNumberView == null) {
        break missingId;
      }

      id = R.id.report_station_name_view;
      HlSingleLineInputView reportStationNameView = ViewBindings.findChildViewById(rootView, id);
      if (reportStationNameView == null) {
        break missingId;
      }

      id = R.id.report_station_place_view;
      HlSingleLineInputView reportStationPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (reportStationPlaceView == null) {
        break missingId;
      }

      id = R.id.service_commencement_date_picker;
      HlDatePickerView serviceCommencementDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (serviceCommencementDatePicker == null) {
        break missingId;
      }

      id = R.id.service_year_view;
      HlSingleLineInputView serviceYearView = ViewBindings.findChildViewById(rootView, id);
      if (serviceYearView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root must be one. The argument order must
      // match the constructor's parameter order.
      return new HelperInfidelityStep1Binding((LinearLayout) rootView, discoveryDateTime,
          discoveryDescriptionView, employmentPlaceView, helperNameView, hlScrollView,
          lossOccurView, lossPlaceView, nextButton, otherPolicyCoverNameView,
          otherPolicyCoverPolicyView, otherPolicyCoverView, relationshipView, reportDateTime,
          reportPoliceView, reportReferenceNumberView, reportStationNameView,
          reportStationPlaceView, serviceCommencementDatePicker, serviceYearView);
    }
    // Reached only by a break. For example, if service_year_view alone is missing, the eighteen
    // earlier lookups succeed, the block is left at the last check, and the message names
    // id/service_year_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
