/*
 * Binds the inflated hospital-cash occurrence display, a large read-only layout whose root is an
 * HlExpandableLayout, into one object that has a final field for each labelled view. bind resolves
 * 26 children by ID in a fixed sequence and exposes the root twice, as getRoot() and as
 * expandableRootLayout. inflate creates the tree and, if asked, attaches it before delegating to
 * bind. Because every child is required, any layout variant that drops a view makes bind throw
 * NullPointerException naming that view's ID. The object holds only references and adds no
 * behaviour, so all filling and showing of data happens through these fields.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSupplementaryDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

/**
 * A view binding class for the layout file 'item_hospital_cash_medical_occurence_display.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class HospitalCashMedicalOccurrenceDisplayBinding implements ViewBinding {
  @NonNull
  public final HlSingleLineView accidentDateTimeView;

  @NonNull
  public final HlTwoContentView accidentDescriptionView;

  @NonNull
  public final HlSingleLineView accidentPlaceView;

  /**
   * A plain LinearLayout rather than a custom form view. It is still required: bind fails if the
   * layout lacks accident_view.
   */
  @NonNull
  public final LinearLayout accidentView;

  @NonNull
  public final HlSingleLineView admissionDateTimeView;

  @NonNull
  public final HlSingleLineView causeAccidentView;

  @NonNull
  public final HlSingleLineView descriptionView;

  @NonNull
  public final HlSingleLineView diagnosisView;

  @NonNull
  public final HlSingleLineView dischargeDateTimeView;

  @NonNull
  public final HlSingleLineView familyNameAddressView;

  @NonNull
  public final HlSingleLineView headView;

  @NonNull
  public final HlSingleLineView hospitalNameView;

  @NonNull
  public final HlSingleLineView injurySideView;

  /**
   * Also a plain LinearLayout, bound from layout_documents; the binding only exposes it, so
   * anything placed inside it is managed by callers.
   */
  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView lowerLimbsView;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final HlSingleLineView natureInjuryOtherView;

  @NonNull
  public final HlSingleLineView natureInjuryView;

  @NonNull
  public final HlSingleLineView neckTrunkView;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlSingleLineView otherInsuranceTitleView;

  @NonNull
  public final HlSingleLineView priorTreatmentTitleView;

  @NonNull
  public final HlSupplementaryDetailView supplementaryOtherInsuranceDetailView;

  @NonNull
  public final HlSupplementaryDetailView supplementaryOtherPriorDetailView;

  /**
   * Not looked up by ID. bind assigns the root view itself, so this field and getRoot() return the
   * same HlExpandableLayout instance.
   */
  @NonNull
  public final HlExpandableLayout expandableRootLayout;

  @NonNull
  public final HlSingleLineView upperLimbsView;

  /**
   * The only field of type HlContentLinesLayout. It is bound from witness_view, the last lookup in
   * bind.
   */
  @NonNull
  public final HlContentLinesLayout witnessView;

  /**
   * Parameter order must match the argument order in bind. Most parameters share the type
   * HlSingleLineView, so a swap would compile silently and wire views to the wrong fields.
   */
  private HospitalCashMedicalOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView accidentDateTimeView,
      @NonNull HlTwoContentView accidentDescriptionView,
      @NonNull HlSingleLineView accidentPlaceView, @NonNull LinearLayout accidentView,
      @NonNull HlSingleLineView admissionDateTimeView,
      @NonNull HlSingleLineView causeAccidentView, @NonNull HlSingleLineView descriptionView,
      @NonNull HlSingleLineView diagnosisView,
      @NonNull HlSingleLineView dischargeDateTimeView,
      @NonNull HlSingleLineView familyNameAddressView, @NonNull HlSingleLineView headView,
      @NonNull HlSingleLineView hospitalNameView, @NonNull HlSingleLineView injurySideView,
      @NonNull LinearLayout layoutDocuments, @NonNull HlSingleLineView lowerLimbsView,
      @NonNull HlSingleLineView nameView, @NonNull HlSingleLineView natureInjuryOtherView,
      @NonNull HlSingleLineView natureInjuryView, @NonNull HlSingleLineView neckTrunkView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlSingleLineView otherInsuranceTitleView,
      @NonNull HlSingleLineView priorTreatmentTitleView,
      @NonNull HlSupplementaryDetailView supplementaryOtherInsuranceDetailView,
      @NonNull HlSupplementaryDetailView supplementaryOtherPriorDetailView,
      @NonNull HlExpandableLayout expandableRootLayout,
      @NonNull HlSingleLineView upperLimbsView, @NonNull HlContentLinesLayout witnessView) {
    // rootLayout and expandableRootLayout receive the same object from bind, so changing one of
    // them through its field shows in the other.
    this.rootLayout = rootView;
    this.accidentDateTimeView = accidentDateTimeView;
    this.accidentDescriptionView = accidentDescriptionView;
    this.accidentPlaceView = accidentPlaceView;
    this.accidentView = accidentView;
    this.admissionDateTimeView = admissionDateTimeView;
    this.causeAccidentView = causeAccidentView;
    this.descriptionView = descriptionView;
    this.diagnosisView = diagnosisView;
    this.dischargeDateTimeView = dischargeDateTimeView;
    this.familyNameAddressView = familyNameAddressView;
    this.headView = headView;
    this.hospitalNameView = hospitalNameView;
    this.injurySideView = injurySideView;
    this.layoutDocuments = layoutDocuments;
    this.lowerLimbsView = lowerLimbsView;
    this.nameView = nameView;
    this.natureInjuryOtherView = natureInjuryOtherView;
    this.natureInjuryView = natureInjuryView;
    this.neckTrunkView = neckTrunkView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.otherInsuranceTitleView = otherInsuranceTitleView;
    this.priorTreatmentTitleView = priorTreatmentTitleView;
    this.supplementaryOtherInsuranceDetailView = supplementaryOtherInsuranceDetailView;
    this.supplementaryOtherPriorDetailView = supplementaryOtherPriorDetailView;
    this.expandableRootLayout = expandableRootLayout;
    this.upperLimbsView = upperLimbsView;
    this.witnessView = witnessView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootLayout;
  }

  /**
   * Typed as HlExpandableLayout rather than a generic ViewGroup, so getRoot() gives callers the
   * expandable type without a cast.
   */
  private final HlExpandableLayout rootLayout;

  @NonNull
  public static HospitalCashMedicalOccurrenceDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalCashMedicalOccurrenceDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets parent shape the layout parameters while
    // the attachment below stays optional.
    View root = inflater.inflate(R.layout.item_hospital_cash_medical_occurence_display, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalCashMedicalOccurrenceDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow field order, not the order of the layout. The message reports the first
      // missing ID in this sequence, not every missing one.
      id = R.id.accident_date_time_view;
      HlSingleLineView accidentDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (accidentDateTimeView == null) {
        break missingId;
      }

      id = R.id.accident_description_view;
      HlTwoContentView accidentDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (accidentDescriptionView == null) {
        break missingId;
      }

      id = R.id.accident_place_view;
      HlSingleLineView accidentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (accidentPlaceView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the view's runtime type is checked only by the cast at
      // this assignment. An ID that points at a different widget type throws ClassCastException
      // instead of the missing-view error.
      id = R.id.accident_view;
      LinearLayout accidentView = ViewBindings.findChildViewById(rootView, id);
      if (accidentView == null) {
        break missingId;
      }

      id = R.id.admission_date_time_view;
      HlSingleLineView admissionDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (admissionDateTimeView == null) {
        break missingId;
      }

      id = R.id.cause_accident_view;
      HlSingleLineView causeAccidentView = ViewBindings.findChildViewById(rootView, id);
      if (causeAccidentView == null) {
        break missingId;
      }

      id = R.id.description_view;
      HlSingleLineView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.diagnosis_view;
      HlSingleLineView diagnosisView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisView == null) {
        break missingId;
      }

      id = R.id.discharge_date_time_view;
      HlSingleLineView dischargeDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dischargeDateTimeView == null) {
        break missingId;
      }

      id = R.id.family_name_address_view;
      HlSingleLineView familyNameAddressView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameAddressView == null) {
        break missingId;
      }

      id = R.id.head_view;
      HlSingleLineView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hospital_name_view;
      HlSingleLineView hospitalNameView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameView == null) {
        break missingId;
      }

      id = R.id.injury_side_view;
      HlSingleLineView injurySideView = ViewBindings.findChildViewById(rootView, id);
      if (injurySideView == null) {
        break missingId;
      }

      id = R.id.layout_documents;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.lower_limbs_view;
      HlSingleLineView lowerLimbsView = ViewBindings.findChildViewById(rootView, id);
      if (lowerLimbsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nature_injury_other_view;
      HlSingleLineView natureInjuryOtherView = ViewBindings.findChildViewById(rootView, id);
      if (natureInjuryOtherView == null) {
        break missingId;
      }

      id = R.id.nature_injury_view;
      HlSingleLineView natureInjuryView = ViewBindings.findChildViewById(rootView, id);
      if (natureInjuryView == null) {
        break missingId;
      }

      id = R.id.neck_trunk_view;
      HlSingleLineView neckTrunkView = ViewBindings.findChildViewById(rootView, id);
      if (neckTrunkView == null) {
        break missingId;
      }

      // The only HlOccurrenceClaimDetailView in the layout; its ID must stay
      // occurrence_claim_detail_view for bind to succeed.
      id = R.id.occurrence_claim_detail_view;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.other_insurance_title_view;
      HlSingleLineView otherInsuranceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (otherInsuranceTitleView == null) {
        break missingId;
      }

      id = R.id.prior_treatment_title_view;
      HlSingleLineView priorTreatmentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (priorTreatmentTitleView == null) {
        break missingId;
      }

      // This view and the next one share the type HlSupplementaryDetailView and are told apart
      // only by their IDs, so their IDs must not be swapped in the layout.
      id = R.id.supplementary_other_insurance_detail_view;
      HlSupplementaryDetailView supplementaryOtherInsuranceDetailView = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryOtherInsuranceDetailView == null) {
        break missingId;
      }

      id = R.id.supplementary_other_prior_detail_view;
      HlSupplementaryDetailView supplementaryOtherPriorDetailView = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryOtherPriorDetailView == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If the root is not an
      // HlExpandableLayout, a missing child among the earlier lookups is reported first. Otherwise
      // this line throws ClassCastException before upper_limbs_view and witness_view are checked.
      HlExpandableLayout expandableRootLayout = (HlExpandableLayout) rootView;

      id = R.id.upper_limbs_view;
      HlSingleLineView upperLimbsView = ViewBindings.findChildViewById(rootView, id);
      if (upperLimbsView == null) {
        break missingId;
      }

      id = R.id.witness_view;
      HlContentLinesLayout witnessView = ViewBindings.findChildViewById(rootView, id);
      if (witnessView == null) {
        break missingId;
      }

      // This second cast of rootView already succeeded at the expandableRootLayout assignment, so
      // it cannot fail here. Both constructor slots get the same reference.
      return new HospitalCashMedicalOccurrenceDisplayBinding((HlExpandableLayout) rootView,
          accidentDateTimeView, accidentDescriptionView, accidentPlaceView, accidentView,
          admissionDateTimeView, causeAccidentView, descriptionView, diagnosisView,
          dischargeDateTimeView, familyNameAddressView, headView, hospitalNameView, injurySideView,
          layoutDocuments, lowerLimbsView, nameView, natureInjuryOtherView, natureInjuryView,
          neckTrunkView, occurrenceClaimDetailView, otherInsuranceTitleView,
          priorTreatmentTitleView, supplementaryOtherInsuranceDetailView,
          supplementaryOtherPriorDetailView, expandableRootLayout, upperLimbsView, witnessView);
    }
    // id still holds the last ID assigned before the break, which is the view that was not found,
    // including the two lookups after the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
