/*
 * Gives typed access to the views of an expandable accident and medical occurrence display, so
 * callers never look views up by id themselves. inflate builds the view tree from the
 * item_accident_medical_occurence_display layout, can add it to a parent, then hands the root to
 * bind. bind finds every required child by id, in a fixed order, and either builds the holder or
 * throws naming the first id it could not find. All fields are final and set once by the private
 * constructor, so a holder always reflects the one tree it was bound to.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class AccidentMedicalOccurrenceDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as an HlExpandableLayout so callers
   * need no cast.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView accidentDateTimeView;

  @NonNull
  public final HlTwoContentView accidentDescriptionView;

  @NonNull
  public final HlSingleLineView accidentPlaceView;

  @NonNull
  public final HlSingleLineView ariseOutView;

  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineView headView;

  @NonNull
  public final HlSingleLineView injurySideView;

  /**
   * Bound from R.id.layout_documents, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout documentsLayout;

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
  public final HlContentLinesLayout policeReportView;

  @NonNull
  public final HlSingleLineView requestFurtherTreatmentView;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final HlExpandableLayout expandableLayout;

  @NonNull
  public final HlSingleLineView upperLimbsView;

  @NonNull
  public final HlContentLinesLayout witnessView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call in bind; many arguments share the
   * HlSingleLineView type, so swapping two would still compile but bind the wrong view to a field.
   */
  private AccidentMedicalOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView accidentDateTimeView,
      @NonNull HlTwoContentView accidentDescriptionView,
      @NonNull HlSingleLineView accidentPlaceView, @NonNull HlSingleLineView ariseOutView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView, @NonNull HlSingleLineView headView,
      @NonNull HlSingleLineView injurySideView, @NonNull LinearLayout documentsLayout,
      @NonNull HlSingleLineView lowerLimbsView, @NonNull HlSingleLineView nameView,
      @NonNull HlSingleLineView natureInjuryOtherView,
      @NonNull HlSingleLineView natureInjuryView, @NonNull HlSingleLineView neckTrunkView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlContentLinesLayout policeReportView,
      @NonNull HlSingleLineView requestFurtherTreatmentView,
      @NonNull HlExpandableLayout expandableLayout, @NonNull HlSingleLineView upperLimbsView,
      @NonNull HlContentLinesLayout witnessView) {
    this.rootView = rootView;
    this.accidentDateTimeView = accidentDateTimeView;
    this.accidentDescriptionView = accidentDescriptionView;
    this.accidentPlaceView = accidentPlaceView;
    this.ariseOutView = ariseOutView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.headView = headView;
    this.injurySideView = injurySideView;
    this.documentsLayout = documentsLayout;
    this.lowerLimbsView = lowerLimbsView;
    this.nameView = nameView;
    this.natureInjuryOtherView = natureInjuryOtherView;
    this.natureInjuryView = natureInjuryView;
    this.neckTrunkView = neckTrunkView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.policeReportView = policeReportView;
    this.requestFurtherTreatmentView = requestFurtherTreatmentView;
    this.expandableLayout = expandableLayout;
    this.upperLimbsView = upperLimbsView;
    this.witnessView = witnessView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater ignores the layout_
   * attributes on the layout's root element, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AccidentMedicalOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccidentMedicalOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs; with true it would return the parent instead. The parent, when given, still supplies
    // the LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_accident_medical_occurence_display, parent, false);
    // parent must be non-null whenever attachParent is true. Adding the view here, rather than
    // through the inflater, keeps root pointing at the layout root.
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is an HlExpandableLayout holding all these ids, not only on one
   * built by inflate. Example: if name_view is absent, the first nine lookups succeed, id equals
   * R.id.name_view when the break runs, and the exception reports that id.
   */
  @NonNull
  public static AccidentMedicalOccurrenceDisplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each break skips the return below and lands on the throw, with id still holding the lookup
    // that failed. The checks run in this order, so only the first missing view is reported.
    missingId: {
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

      id = R.id.arise_out_view;
      HlSingleLineView ariseOutView = ViewBindings.findChildViewById(rootView, id);
      if (ariseOutView == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_view;
      HlTwoContentView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.head_view;
      HlSingleLineView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.injury_side_view;
      HlSingleLineView injurySideView = ViewBindings.findChildViewById(rootView, id);
      if (injurySideView == null) {
        break missingId;
      }

      id = R.id.layout_documents;
      LinearLayout documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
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

      id = R.id.occurrence_claim_detail_view;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.police_report_view;
      HlContentLinesLayout policeReportView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      id = R.id.request_further_treatment_view;
      HlSingleLineView requestFurtherTreatmentView = ViewBindings.findChildViewById(rootView, id);
      if (requestFurtherTreatmentView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. If the root is not an HlExpandableLayout, a ClassCastException is thrown here,
      // after the sixteen lookups above have already succeeded.
      HlExpandableLayout expandableLayout = (HlExpandableLayout) rootView;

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

      // rootView and expandableLayout are passed as the same object, once as the root and once as
      // a public field.
      return new AccidentMedicalOccurrenceDisplayBinding((HlExpandableLayout) rootView,
          accidentDateTimeView, accidentDescriptionView, accidentPlaceView, ariseOutView,
          coveredByOtherInsuranceView, headView, injurySideView, documentsLayout, lowerLimbsView,
          nameView, natureInjuryOtherView, natureInjuryView, neckTrunkView, occurrenceClaimDetailView,
          policeReportView, requestFurtherTreatmentView, expandableLayout, upperLimbsView, witnessView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a holder with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
