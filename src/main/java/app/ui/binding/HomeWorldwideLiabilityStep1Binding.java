/*
 * Binds the step-one layout for home worldwide liability: a LinearLayout root holding a scroll
 * view, a next button and 31 other views. bind looks up all 33 ids one after another inside a
 * labeled block. The first absent id breaks out and its resource name goes into a
 * NullPointerException, so later ids are never searched. Only when every lookup succeeds is the
 * root cast and the private constructor called with the views in field order. inflate builds the
 * tree and delegates to bind, and getRoot returns the cast root.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

public final class HomeWorldwideLiabilityStep1Binding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once from a successful bind, so none is null. The
   * binding keeps these references and does not search the tree again if views are later removed
   * or replaced.
   */
  @NonNull
  public final HlScrollView hlScrollView;

  /**
   * HlSingleLineInputView is the type of twelve fields here, and three fields use
   * HlDateTimePickerView. Within one type the compiler cannot tell fields apart, so swapped ids or
   * swapped constructor arguments would bind the wrong view silently.
   */
  @NonNull
  public final HlSingleLineInputView managementContactView;

  @NonNull
  public final HlDateTimePickerView managementDateTimeView;

  @NonNull
  public final HlSingleLineInputView managementNameView;

  /**
   * Nine fields share the HlConfirmView type, from management and witness through the third-party
   * ones, so a mix-up between them still compiles. Only the ids chosen in bind tie each field to
   * its view.
   */
  @NonNull
  public final HlConfirmView managementView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlConfirmView occurrenceAtInsuredPlaceView;

  @NonNull
  public final HlDateTimePickerView occurrenceDateTime;

  @NonNull
  public final HlSingleLineInputAreaView occurrenceDescription;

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
  public final HlSingleLineInputView propertyNameDetailsView;

  @NonNull
  public final HlConfirmView propertyOwnerView;

  @NonNull
  public final HlSingleLineInputAreaView propertyRelationshipDescription;

  @NonNull
  public final HlSingleLineDropDownView propertyRelationshipView;

  @NonNull
  public final HlConfirmView thirdClaimant;

  /**
   * Unlike the form widgets, these two are plain platform containers. If the layout changed the
   * element class under these ids, bind would fail with ClassCastException instead of the
   * missing-view message.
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
   * Private, so bind is the only way to build an instance. It performs no checks and relies on
   * bind to pass non-null views in exactly this parameter order.
   */
  private HomeWorldwideLiabilityStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlScrollView hlScrollView, @NonNull HlSingleLineInputView managementContactView,
      @NonNull HlDateTimePickerView managementDateTimeView,
      @NonNull HlSingleLineInputView managementNameView, @NonNull HlConfirmView managementView,
      @NonNull LocalizedButton nextButton, @NonNull HlConfirmView occurrenceAtInsuredPlaceView,
      @NonNull HlDateTimePickerView occurrenceDateTime,
      @NonNull HlSingleLineInputAreaView occurrenceDescription,
      @NonNull HlSingleLineInputAreaView occurrenceOwnView,
      @NonNull HlSingleLineInputView occurrencePlace,
      @NonNull HlDateTimePickerView occurrenceReportDateTime,
      @NonNull HlConfirmView occurrenceReportPoliceView,
      @NonNull HlSingleLineInputView occurrenceReportReferenceNumberView,
      @NonNull HlSingleLineInputView occurrenceReportStationNameView,
      @NonNull HlSingleLineInputView occurrenceReportStationPlaceView,
      @NonNull HlSingleLineInputView otherPolicyCoverNameView,
      @NonNull HlSingleLineInputView otherPolicyCoverPolicyView,
      @NonNull HlConfirmView otherPolicyCoverView,
      @NonNull HlSingleLineInputView propertyNameDetailsView,
      @NonNull HlConfirmView propertyOwnerView,
      @NonNull HlSingleLineInputAreaView propertyRelationshipDescription,
      @NonNull HlSingleLineDropDownView propertyRelationshipView, @NonNull HlConfirmView thirdClaimant,
      @NonNull LinearLayout thirdClaimantContainer, @NonNull FrameLayout thirdClaimantLayout,
      @NonNull HlTitleActionView thirdClaimantTitle, @NonNull HlConfirmView thirdPartyDamage,
      @NonNull HlConfirmView thirdPartyInjury, @NonNull HlSingleLineInputView witnessAddressView,
      @NonNull HlSingleLineInputView witnessContactView,
      @NonNull HlSingleLineInputView witnessNameView, @NonNull HlConfirmView witnessView) {
    this.rootView = rootView;
    this.hlScrollView = hlScrollView;
    this.managementContactView = managementContactView;
    this.managementDateTimeView = managementDateTimeView;
    this.managementNameView = managementNameView;
    this.managementView = managementView;
    this.nextButton = nextButton;
    this.occurrenceAtInsuredPlaceView = occurrenceAtInsuredPlaceView;
    this.occurrenceDateTime = occurrenceDateTime;
    this.occurrenceDescription = occurrenceDescription;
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
    this.propertyNameDetailsView = propertyNameDetailsView;
    this.propertyOwnerView = propertyOwnerView;
    this.propertyRelationshipDescription = propertyRelationshipDescription;
    this.propertyRelationshipView = propertyRelationshipView;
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
   * Returns the same LinearLayout passed to the constructor, the one bind cast from rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params because the inflate call never attaches. addView then
   * attaches when asked, which requires a non-null parent, and bind always receives the layout
   * root rather than the parent.
   */
  @NonNull
  public static HomeWorldwideLiabilityStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_worldwide_liability_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id, and ClassCastException if a found view or
   * the root has another class. There is never a partial result.
   */
  @NonNull
  public static HomeWorldwideLiabilityStep1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup survives the break and can
    // be named afterwards.
    int id;
    // Every lookup that returns null breaks out of this block. The return at its end is reached
    // only when all 33 views were found.
    missingId: {
      // findChildViewById searches below rootView by id. Its generic result is checked against the
      // local's declared type on assignment.
      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.management_contact_view;
      HlSingleLineInputView managementContactView = ViewBindings.findChildViewById(rootView, id);
      if (managementContactView == null) {
        break missingId;
      }

      id = R.id.management_date_time_view;
      HlDateTimePickerView managementDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (managementDateTimeView == null) {
        break missingId;
      }

      id = R.id.management_name_view;
      HlSingleLineInputView managementNameView = ViewBindings.findChildViewById(rootView, id);
      if (managementNameView == null) {
        break missingId;
      }

      id = R.id.management_view;
      HlConfirmView managementView = ViewBindings.findChildViewById(rootView, id);
      if (managementView == null) {
        break missingId;
      }

      // The next button sits in the same flat sequence as the form fields, so a layout without it
      // fails exactly like one without any input view.
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurrence_at_insured_place_view;
      HlConfirmView occurrenceAtInsuredPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceAtInsuredPlaceView == null) {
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

      // Example: if every id before this one is found but this one is absent, id is left at
      // occurrence_report_police_view. The 20 lookups after it are never attempted, so a second
      // absent id later in the list goes unreported until this one is present.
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

      // Looked up after its name and policy input fields. The order here only decides which
      // missing id is reported, not any relation between the views.
      id = R.id.other_policy_cover_view;
      HlConfirmView otherPolicyCoverView = ViewBindings.findChildViewById(rootView, id);
      if (otherPolicyCoverView == null) {
        break missingId;
      }

      id = R.id.property_name_details_view;
      HlSingleLineInputView propertyNameDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameDetailsView == null) {
        break missingId;
      }

      id = R.id.property_owner_view;
      HlConfirmView propertyOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (propertyOwnerView == null) {
        break missingId;
      }

      id = R.id.property_relationship_description;
      HlSingleLineInputAreaView propertyRelationshipDescription = ViewBindings.findChildViewById(rootView, id);
      if (propertyRelationshipDescription == null) {
        break missingId;
      }

      // The only drop-down view here. A view of another class under this id fails the assignment
      // with ClassCastException.
      id = R.id.property_relationship_view;
      HlSingleLineDropDownView propertyRelationshipView = ViewBindings.findChildViewById(rootView, id);
      if (propertyRelationshipView == null) {
        break missingId;
      }

      id = R.id.third_claimant;
      HlConfirmView thirdClaimant = ViewBindings.findChildViewById(rootView, id);
      if (thirdClaimant == null) {
        break missingId;
      }

      // Found by searching the whole tree under rootView, not under thirdClaimantLayout, so it
      // binds wherever it sits in the layout.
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

      // HlTitleActionView appears only for this id. Like every other lookup, its class is enforced
      // by the typed local.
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

      // Last lookup; passing it means all 33 locals are non-null.
      id = R.id.witness_view;
      HlConfirmView witnessView = ViewBindings.findChildViewById(rootView, id);
      if (witnessView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException at this point. The arguments follow the
      // constructor's order.
      return new HomeWorldwideLiabilityStep1Binding((LinearLayout) rootView, hlScrollView,
          managementContactView, managementDateTimeView, managementNameView, managementView,
          nextButton, occurrenceAtInsuredPlaceView, occurrenceDateTime, occurrenceDescription,
          occurrenceOwnView, occurrencePlace, occurrenceReportDateTime, occurrenceReportPoliceView,
          occurrenceReportReferenceNumberView, occurrenceReportStationNameView,
          occurrenceReportStationPlaceView, otherPolicyCoverNameView, otherPolicyCoverPolicyView,
          otherPolicyCoverView, propertyNameDetailsView, propertyOwnerView,
          propertyRelationshipDescription, propertyRelationshipView, thirdClaimant,
          thirdClaimantContainer, thirdClaimantLayout, thirdClaimantTitle, thirdPartyDamage,
          thirdPartyInjury, witnessAddressView, witnessContactView, witnessNameView, witnessView);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/witness_view when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull contract of the fields: a binding either has every
    // view or is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
