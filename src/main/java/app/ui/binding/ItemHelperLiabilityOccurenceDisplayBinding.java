/*
 * Binds the item_helper_liablity_occurence_display layout, whose root is an HlExpandableLayout
 * with sixteen required child views. The one-argument inflate calls inflateInto with no parent,
 * and inflateInto inflates the layout and calls bind, which callers may also use on an existing
 * root. bind resolves the children in a fixed order, stops at the first one missing and throws
 * with its resource name. Otherwise it returns a binding whose rootView and rootLayout are the
 * same HlExpandableLayout.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSupplementaryDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class ItemHelperLiabilityOccurenceDisplayBinding implements ViewBinding {
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView accidentPlaceView;

  @NonNull
  public final HlSingleLineView commencementDateTimeView;

  @NonNull
  public final HlContentLinesLayout coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineView employmentPlaceView;

  @NonNull
  public final HlContentLinesLayout eyewitnessView;

  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView occurrenceDateTimeView;

  @NonNull
  public final HlTwoContentView occurrenceDescriptionView;

  @NonNull
  public final HlContentLinesLayout occurrenceInWhereView;

  @NonNull
  public final HlTwoContentView occurrenceOwnView;

  @NonNull
  public final HlContentLinesLayout policeReportView;

  @NonNull
  public final HlSingleLineView relationshipView;

  @NonNull
  public final HlSingleLineView serviceYearView;

  @NonNull
  public final HlSupplementaryDetailView supplementaryThirdClaimantDetailView;

  @NonNull
  public final HlSingleLineView thirdPartyDamageView;

  @NonNull
  public final HlSingleLineView thirdPartyInjuryView;

  @NonNull
  public final HlExpandableLayout rootLayout;

  /**
   * Private, so instances come only from bind after every child has been found. Many parameters
   * share a type, such as the ten HlSingleLineView ones and the four HlContentLinesLayout ones. A
   * swapped argument in bind's call would still compile and would quietly wire the wrong view to a
   * field.
   */
  private ItemHelperLiabilityOccurenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView accidentPlaceView,
      @NonNull HlSingleLineView commencementDateTimeView,
      @NonNull HlContentLinesLayout coveredByOtherInsuranceView,
      @NonNull HlSingleLineView employmentPlaceView,
      @NonNull HlContentLinesLayout eyewitnessView, @NonNull LinearLayout layoutDocuments,
      @NonNull HlSingleLineView occurrenceDateTimeView,
      @NonNull HlTwoContentView occurrenceDescriptionView,
      @NonNull HlContentLinesLayout occurrenceInWhereView,
      @NonNull HlTwoContentView occurrenceOwnView, @NonNull HlContentLinesLayout policeReportView,
      @NonNull HlSingleLineView relationshipView, @NonNull HlSingleLineView serviceYearView,
      @NonNull HlSupplementaryDetailView supplementaryThirdClaimantDetailView,
      @NonNull HlSingleLineView thirdPartyDamageView,
      @NonNull HlSingleLineView thirdPartyInjuryView, @NonNull HlExpandableLayout rootLayout) {
    this.rootView = rootView;
    this.accidentPlaceView = accidentPlaceView;
    this.commencementDateTimeView = commencementDateTimeView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.employmentPlaceView = employmentPlaceView;
    this.eyewitnessView = eyewitnessView;
    this.layoutDocuments = layoutDocuments;
    this.occurrenceDateTimeView = occurrenceDateTimeView;
    this.occurrenceDescriptionView = occurrenceDescriptionView;
    this.occurrenceInWhereView = occurrenceInWhereView;
    this.occurrenceOwnView = occurrenceOwnView;
    this.policeReportView = policeReportView;
    this.relationshipView = relationshipView;
    this.serviceYearView = serviceYearView;
    this.supplementaryThirdClaimantDetailView = supplementaryThirdClaimantDetailView;
    this.thirdPartyDamageView = thirdPartyDamageView;
    this.thirdPartyInjuryView = thirdPartyInjuryView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container from which to derive layout params, and nothing
   * is attached.
   */
  @NonNull
  public static ItemHelperLiabilityOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static ItemHelperLiabilityOccurenceDisplayBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_helper_liablity_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperLiabilityOccurenceDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id before its lookup, so a break leaves id naming the view
    // that was not found, and control jumps to the throw after the block.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, a layout that lacks both eyewitness_view and police_report_view
      // reports eyewitness_view.
      id = R.id.accident_place_view;
      HlSingleLineView accidentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (accidentPlaceView == null) {
        break missingId;
      }

      id = R.id.commencement_date_time_view;
      HlSingleLineView commencementDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (commencementDateTimeView == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_view;
      HlContentLinesLayout coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.employment_place_view;
      HlSingleLineView employmentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (employmentPlaceView == null) {
        break missingId;
      }

      id = R.id.eyewitness_view;
      HlContentLinesLayout eyewitnessView = ViewBindings.findChildViewById(rootView, id);
      if (eyewitnessView == null) {
        break missingId;
      }

      // The documents child is taken as a LinearLayout. A view with this id but of another type
      // fails with ClassCastException at the assignment instead of reaching the null check.
      id = R.id.layout_documents;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.occurrence_date_time_view;
      HlSingleLineView occurrenceDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceDateTimeView == null) {
        break missingId;
      }

      id = R.id.occurrence_description_view;
      HlTwoContentView occurrenceDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceDescriptionView == null) {
        break missingId;
      }

      id = R.id.occurrence_in_where_view;
      HlContentLinesLayout occurrenceInWhereView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceInWhereView == null) {
        break missingId;
      }

      id = R.id.occurrence_own_view;
      HlTwoContentView occurrenceOwnView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceOwnView == null) {
        break missingId;
      }

      id = R.id.police_report_view;
      HlContentLinesLayout policeReportView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      id = R.id.relationship_view;
      HlSingleLineView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.service_year_view;
      HlSingleLineView serviceYearView = ViewBindings.findChildViewById(rootView, id);
      if (serviceYearView == null) {
        break missingId;
      }

      id = R.id.supplementary_third_claimant_detail_view;
      HlSupplementaryDetailView supplementaryThirdClaimantDetailView = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryThirdClaimantDetailView == null) {
        break missingId;
      }

      id = R.id.third_party_damage_view;
      HlSingleLineView thirdPartyDamageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDamageView == null) {
        break missingId;
      }

      id = R.id.third_party_injury_view;
      HlSingleLineView thirdPartyInjuryView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInjuryView == null) {
        break missingId;
      }

      // The root is not looked up by id, since findChildViewById searches only below the root. It
      // is cast directly, so a root that is not an HlExpandableLayout throws ClassCastException
      // here.
      HlExpandableLayout rootLayout = (HlExpandableLayout) rootView;

      // rootView is cast again for the first argument, so rootView and rootLayout end up as the
      // same object.
      return new ItemHelperLiabilityOccurenceDisplayBinding((HlExpandableLayout) rootView,
          accidentPlaceView, commencementDateTimeView, coveredByOtherInsuranceView,
          employmentPlaceView, eyewitnessView, layoutDocuments, occurrenceDateTimeView,
          occurrenceDescriptionView, occurrenceInWhereView, occurrenceOwnView, policeReportView,
          relationshipView, serviceYearView, supplementaryThirdClaimantDetailView,
          thirdPartyDamageView, thirdPartyInjuryView, rootLayout);
    }
    // The message ends with the resource name in package:type/entry form, for example ending in
    // :id/accident_place_view when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
