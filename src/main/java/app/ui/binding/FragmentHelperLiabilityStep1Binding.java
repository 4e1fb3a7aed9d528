/*
 * Binds the fragment_helper_liability_step1 layout: a LinearLayout root plus thirty views found by
 * id, most of them custom form views. inflate creates the view tree and passes it to bind; bind
 * can also be called on a tree built elsewhere. bind resolves every id in one fixed sequence, the
 * same order as the constructor parameters. It stops at the first id that is absent and throws, so
 * the binding is only ever built with all thirty references in place. The fields are final and set
 * once, so they keep pointing at the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

/**
 * Field names are the layout ids written in camel case; for example,
 * R.id.occurrence_report_station_name_view becomes occurrenceReportStationNameView. The ids
 * hlScrollView, nextButton and relationshipView are already in camel case and keep that spelling,
 * so a layout id that is renamed must be renamed here too.
 */
public final class FragmentHelperLiabilityStep1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class, and getRoot returns
   * it with that type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of twelve HlSingleLineInputView fields. The others are occurrencePlace, the
   * occurrenceReport reference number, station name and station place views, the otherPolicyCover
   * name and policy views, relationshipView, serviceYearView, and the witness address, contact and
   * name views.
   */
  @NonNull
  public final HlSingleLineInputView employmentPlaceView;

  /**
   * The only HlSingleLineView here, a different class from the HlSingleLineInputView fields around
   * it.
   */
  @NonNull
  public final HlSingleLineView helperNameView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * occurrenceDateTime and occurrenceReportDateTime share the class HlDateTimePickerView, while
   * serviceCommencementDatePicker further down is an HlDatePickerView.
   */
  @NonNull
  public final HlDateTimePickerView occurrenceDateTime;

  /**
   * occurrenceDescription and occurrenceOwnView are the only two HlSingleLineInputAreaView fields.
   */
  @NonNull
  public final HlSingleLineInputAreaView occurrenceDescription;

  /**
   * One of seven HlConfirmView fields, together with occurrenceReportPoliceView,
   * otherPolicyCoverView, thirdClaimant, thirdPartyDamage, thirdPartyInjury and witnessView.
   */
  @NonNull
  public final HlConfirmView occurrenceInWhereView;

  @NonNull
  public final HlSingleLineInputAreaView occurrenceOwnView;

  @NonNull
  public final HlSingleLineInputView occurrencePlace;

  @NonNull
  public final HlDateTimePickerView occurrenceReportDateTime;

  @NonNull
  public final HlConfirmView occurrenceReportPoliceView;

  @NonNull
  public final HlSingleLineInputView occurrenceReportReferenceNumberView;

  @NonNull
  public final HlSingleLineInputView occurrenceReportStationNameView;

  @NonNull
  public final HlSingleLineInputView occurrenceReportStationPlaceView;

  @NonNull
  public final HlSingleLineInputView otherPolicyCoverNameView;

  @NonNull
  public final HlSingleLineInputView otherPolicyCoverPolicyView;

  @NonNull
  public final HlConfirmView otherPolicyCoverView;

  @NonNull
  public final HlSingleLineInputView relationshipView;

  @NonNull
  public final HlDatePickerView serviceCommencementDatePicker;

  @NonNull
  public final HlSingleLineInputView serviceYearView;

  /**
   * The four thirdClaimant fields are four different classes: HlConfirmView, LinearLayout,
   * FrameLayout and HlTitleActionView. Each id in the layout must carry the matching class.
   */
  @NonNull
  public final HlConfirmView thirdClaimant;

  /**
   * Bound as a plain LinearLayout, so callers reach its children only through the standard
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayout thirdClaimantContainer;

  @NonNull
  public final FrameLayout thirdClaimantLayout;

  @NonNull
  public final HlTitleActionView thirdClaimantTitle;

  @NonNull
  public final HlConfirmView thirdPartyDamage;

  @NonNull
  public final HlConfirmView thirdPartyInjury;

  @NonNull
  public final HlSingleLineInputView witnessAddressView;

  @NonNull
  public final HlSingleLineInputView witnessContactView;

  @NonNull
  public final HlSingleLineInputView witnessNameView;

  @NonNull
  public final HlConfirmView witnessView;

  /**
   * Private so that bind is the only way to create an instance, which is what keeps every field
   * non-null. It only stores the references in the order bind passes them.
   */
  private FragmentHelperLiabilityStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView employmentPlaceView,
      @NonNull HlSingleLineView helperNameView, @NonNull HlScrollView hlScrollView,
      @NonNull LocalizedButton nextButton, @NonNull HlDateTimePickerView occurrenceDateTime,
      @NonNull HlSingleLineInputAreaView occurrenceDescription,
      @NonNull HlConfirmView occurrenceInWhereView,
      @NonNull HlSingleLineInputAreaView occurrenceOwnView,
      @NonNull HlSingleLineInputView occurrencePlace,
      @NonNull HlDateTimePickerView occurrenceReportDateTime,
      @NonNull HlConfirmView occurrenceReportPoliceView,
      @NonNull HlSingleLineInputView occurrenceReportReferenceNumberView,
      @NonNull HlSingleLineInputView occurrenceReportStationNameView,
      @NonNull HlSingleLineInputView occurrenceReportStationPlaceView,
      @NonNull HlSingleLineInputView otherPolicyCoverNameView,
      @NonNull HlSingleLineInputView otherPolicyCoverPolicyView,
      @NonNull HlConfirmView otherPolicyCoverView, @NonNull HlSingleLineInputView relationshipView,
      @NonNull HlDatePickerView serviceCommencementDatePicker,
      @NonNull HlSingleLineInputView serviceYearView, @NonNull HlConfirmView thirdClaimant,
      @NonNull LinearLayout thirdClaimantContainer, @NonNull FrameLayout thirdClaimantLayout,
      @NonNull HlTitleActionView thirdClaimantTitle, @NonNull HlConfirmView thirdPartyDamage,
      @NonNull HlConfirmView thirdPartyInjury, @NonNull HlSingleLineInputView witnessAddressView,
      @NonNull HlSingleLineInputView witnessContactView,
      @NonNull HlSingleLineInputView witnessNameView, @NonNull HlConfirmView witnessView) {
    this.rootView = rootView;
    this.employmentPlaceView = employmentPlaceView;
    this.helperNameView = helperNameView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.occurrenceDateTime = occurrenceDateTime;
    this.occurrenceDescription = occurrenceDescription;
    this.occurrenceInWhereView = occurrenceInWhereView;
    this.occurrenceOwnView = occurrenceOwnView;
    this.occurrencePlace = occurrencePlace;
    this.occurrenceReportDateTime = occurrenceReportDateTime;
    this.occurrenceReportPoliceView = occurrenceReportPoliceView;
    this.occurrenceReportReferenceNumberView = occurrenceReportReferenceNumberView;
    this.occurrenceReportStationNameView = occurrenceReportStationNameView;
    this.occurrenceReportStationPlaceView = occurrenceReportStationPlaceView;
    this.otherPolicyCoverNameView = otherPolicyCoverNameView;
    this.otherPolicyCoverPolicyView = otherPolicyCoverPolicyView;
    this.otherPolicyCoverView = otherPolicyCoverView;
    this.relationshipView = relationshipView;
    this.serviceCommencementDatePicker = serviceCommencementDatePicker;
    this.serviceYearView = serviceYearView;
    this.thirdClaimant = thirdClaimant;
    this.thirdClaimantContainer = thirdClaimantContainer;
    this.thirdClaimantLayout = thirdClaimantLayout;
    this.thirdClaimantTitle = thirdClaimantTitle;
    this.thirdPartyDamage = thirdPartyDamage;
    this.thirdPartyInjury = thirdPartyInjury;
    this.witnessAddressView = witnessAddressView;
    this.witnessContactView = witnessContactView;
    this.witnessNameView = witnessNameView;
    this.witnessView = witnessView;
  }

  /**
   * Returns the same object bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is only this three-argument form; a caller without a parent passes null and false.
   */
  @NonNull
  public static FragmentHelperLiabilityStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater builds layout params for the
    // root from the parent without attaching it. Attaching with true would make inflate return the
    // parent, and bind would then search and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_helper_liability_step1, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView throws
    // NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose id is found but whose class differs from the local's declared type throws
   * ClassCastException at that assignment, not the NullPointerException below. This happens
   * because the generic lookup result is cast to the local's type.
   */
  @NonNull
  public static FragmentHelperLiabilityStep1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.employment_place_view;
      // Searches the descendants of rootView, not rootView itself; if the layout reuses an id, the
      // first match the search reaches is the one bound.
      HlSingleLineInputView employmentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (employmentPlaceView == null) {
        break missingId;
      }

      id = R.id.helper_name_view;
      HlSingleLineView helperNameView = ViewBindings.findChildViewById(rootView, id);
      if (helperNameView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurrence_date_time;
      HlDateTimePickerView occurrenceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceDateTime == null) {
        break missingId;
      }

      id = R.id.occurrence_description;
      HlSingleLineInputAreaView occurrenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceDescription == null) {
        break missingId;
      }

      id = R.id.occurrence_in_where_view;
      HlConfirmView occurrenceInWhereView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceInWhereView == null) {
        break missingId;
      }

      id = R.id.occurrence_own_view;
      HlSingleLineInputAreaView occurrenceOwnView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceOwnView == null) {
        break missingId;
      }

      id = R.id.occurrence_place;
      HlSingleLineInputView occurrencePlace = ViewBindings.findChildViewById(rootView, id);
      if (occurrencePlace == null) {
        break missingId;
      }

      id = R.id.occurrence_report_date_time;
      HlDateTimePickerView occurrenceReportDateTime = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceReportDateTime == null) {
        break missingId;
      }

      id = R.id.occurrence_report_police_view;
      HlConfirmView occurrenceReportPoliceView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceReportPoliceView == null) {
        break missingId;
      }

      id = R.id.occurrence_report_reference_number_view;
      HlSingleLineInputView occurrenceReportReferenceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceReportReferenceNumberView == null) {
        break missingId;
      }

      id = R.id.occurrence_report_station_name_view;
      HlSingleLineInputView occurrenceReportStationNameView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceReportStationNameView == null) {
        break missingId;
      }

      id = R.id.occurrence_report_station_place_view;
      HlSingleLineInputView occurrenceReportStationPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceReportStationPlaceView == null) {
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

      id = R.id.other_policy_cover_view;
      HlConfirmView otherPolicyCoverView = ViewBindings.findChildViewById(rootView, id);
      if (otherPolicyCoverView == null) {
        break missingId;
      }

      // R.id.relationshipView must exist under exactly this camel-case name, unlike the snake_case
      // ids around it.
      id = R.id.relationshipView;
      HlSingleLineInputView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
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

      // The four third-claimant lookups run back to back, so a layout missing all of them reports
      // only third_claimant.
      id = R.id.third_claimant;
      HlConfirmView thirdClaimant = ViewBindings.findChildViewById(rootView, id);
      if (thirdClaimant == null) {
        break missingId;
      }

      id = R.id.third_claimant_container;
      LinearLayout thirdClaimantContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdClaimantContainer == null) {
        break missingId;
      }

      id = R.id.third_claimant_layout;
      FrameLayout thirdClaimantLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdClaimantLayout == null) {
        break missingId;
      }

      id = R.id.third_claimant_title;
      HlTitleActionView thirdClaimantTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdClaimantTitle == null) {
        break missingId;
      }

      id = R.id.third_party_damage;
      HlConfirmView thirdPartyDamage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDamage == null) {
        break missingId;
      }

      id = R.id.third_party_injury;
      HlConfirmView thirdPartyInjury = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInjury == null) {
        break missingId;
      }

      id = R.id.witness_address_view;
      HlSingleLineInputView witnessAddressView = ViewBindings.findChildViewById(rootView, id);
      if (witnessAddressView == null) {
        break missingId;
      }

      id = R.id.witness_contact_view;
      HlSingleLineInputView witnessContactView = ViewBindings.findChildViewById(rootView, id);
      if (witnessContactView == null) {
        break missingId;
      }

      id = R.id.witness_name_view;
      HlSingleLineInputView witnessNameView = ViewBindings.findChildViewById(rootView, id);
      if (witnessNameView == null) {
        break missingId;
      }

      id = R.id.witness_view;
      HlConfirmView witnessView = ViewBindings.findChildViewById(rootView, id);
      if (witnessView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the cast then needs the layout
      // root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentHelperLiabilityStep1Binding((LinearLayout) rootView,
          employmentPlaceView, helperNameView, hlScrollView, nextButton, occurrenceDateTime,
          occurrenceDescription, occurrenceInWhereView, occurrenceOwnView, occurrencePlace,
          occurrenceReportDateTime, occurrenceReportPoliceView,
          occurrenceReportReferenceNumberView, occurrenceReportStationNameView,
          occurrenceReportStationPlaceView, otherPolicyCoverNameView, otherPolicyCoverPolicyView,
          otherPolicyCoverView, relationshipView, serviceCommencementDatePicker, serviceYearView,
          thirdClaimant, thirdClaimantContainer, thirdClaimantLayout, thirdClaimantTitle,
          thirdPartyDamage, thirdPartyInjury, witnessAddressView, witnessContactView,
          witnessNameView, witnessView);
    }
    // id still holds the lookup that broke out, so when several views are absent only the first in
    // this sequence is named. For example, if both witness_name_view and witness_view are missing,
    // the message names witness_name_view, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full form package:type/entry, so the message ends with something
    // like :id/witness_name_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
