/*
 * Binds the liability occurrence display item, whose root is an HlExpandableLayout containing
 * fourteen child views: four single-line rows, six content-line blocks, two two-content views, a
 * supplementary detail view and a LinearLayout for documents. Either inflate overload builds the
 * view and passes it to bind. bind resolves the fourteen children in declaration order and stops
 * at the first missing one. Otherwise it casts the root once for expandableRootView and again for
 * rootView. Both fields therefore hold the same object with the same type, and getRoot and
 * expandableRootView reach the same expandable container.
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

public final class WorldwideLiabilityOccurrenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as expandableRootView.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView accidentPlaceView;

  @NonNull
  public final HlContentLinesLayout coveredByOtherInsuranceView;

  @NonNull
  public final HlContentLinesLayout eyewitnessView;

  /**
   * A LinearLayout container found by the id layout_documents. The binding looks it up but adds
   * nothing to it.
   */
  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlContentLinesLayout managementView;

  @NonNull
  public final HlContentLinesLayout occurrenceAtInsuredPlaceView;

  @NonNull
  public final HlSingleLineView occurrenceDateTimeView;

  @NonNull
  public final HlTwoContentView occurrenceDescriptionView;

  @NonNull
  public final HlTwoContentView occurrenceOwnView;

  @NonNull
  public final HlContentLinesLayout policeReportView;

  @NonNull
  public final HlContentLinesLayout propertyOwnerView;

  @NonNull
  public final HlSupplementaryDetailView supplementaryThirdClaimantDetailView;

  @NonNull
  public final HlSingleLineView thirdPartyDamageView;

  @NonNull
  public final HlSingleLineView thirdPartyInjuryView;

  /**
   * Public handle to the root itself. findChildViewById searches only below rootView, so this view
   * cannot come from an id lookup and is taken by casting the root.
   */
  @NonNull
  public final HlExpandableLayout expandableRootView;

  /**
   * Receives the root twice, as rootView and as expandableRootView. bind passes the same cast view
   * for both.
   */
  private WorldwideLiabilityOccurrenceBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView accidentPlaceView,
      @NonNull HlContentLinesLayout coveredByOtherInsuranceView,
      @NonNull HlContentLinesLayout eyewitnessView, @NonNull LinearLayout layoutDocuments,
      @NonNull HlContentLinesLayout managementView,
      @NonNull HlContentLinesLayout occurrenceAtInsuredPlaceView,
      @NonNull HlSingleLineView occurrenceDateTimeView,
      @NonNull HlTwoContentView occurrenceDescriptionView,
      @NonNull HlTwoContentView occurrenceOwnView,
      @NonNull HlContentLinesLayout policeReportView,
      @NonNull HlContentLinesLayout propertyOwnerView,
      @NonNull HlSupplementaryDetailView supplementaryThirdClaimantDetailView,
      @NonNull HlSingleLineView thirdPartyDamageView, @NonNull HlSingleLineView thirdPartyInjuryView,
      @NonNull HlExpandableLayout expandableRootView) {
    this.rootView = rootView;
    this.accidentPlaceView = accidentPlaceView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.eyewitnessView = eyewitnessView;
    this.layoutDocuments = layoutDocuments;
    this.managementView = managementView;
    this.occurrenceAtInsuredPlaceView = occurrenceAtInsuredPlaceView;
    this.occurrenceDateTimeView = occurrenceDateTimeView;
    this.occurrenceDescriptionView = occurrenceDescriptionView;
    this.occurrenceOwnView = occurrenceOwnView;
    this.policeReportView = policeReportView;
    this.propertyOwnerView = propertyOwnerView;
    this.supplementaryThirdClaimantDetailView = supplementaryThirdClaimantDetailView;
    this.thirdPartyDamageView = thirdPartyDamageView;
    this.thirdPartyInjuryView = thirdPartyInjuryView;
    this.expandableRootView = expandableRootView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldwideLiabilityOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldwideLiabilityOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attachment through addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_worldwide_liablity_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldwideLiabilityOccurrenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in this labelled block. The first null breaks out with id naming that
    // view, and the later lookups never run.
    missingId: {
      id = R.id.accident_place_view;
      HlSingleLineView accidentPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (accidentPlaceView == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_view;
      HlContentLinesLayout coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.eyewitness_view;
      HlContentLinesLayout eyewitnessView = ViewBindings.findChildViewById(rootView, id);
      if (eyewitnessView == null) {
        break missingId;
      }

      id = R.id.layout_documents;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.management_view;
      HlContentLinesLayout managementView = ViewBindings.findChildViewById(rootView, id);
      if (managementView == null) {
        break missingId;
      }

      id = R.id.occurrence_at_insured_place_view;
      HlContentLinesLayout occurrenceAtInsuredPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceAtInsuredPlaceView == null) {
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

      id = R.id.property_owner_view;
      HlContentLinesLayout propertyOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (propertyOwnerView == null) {
        break missingId;
      }

      id = R.id.supplementary_third_claimant_detail_view;
      // The result is cast to HlSupplementaryDetailView on assignment. A view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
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

      // This cast is reached only after all fourteen children were found. A root that is not an
      // HlExpandableLayout fails here only when every child is present.
      HlExpandableLayout expandableRootView = (HlExpandableLayout) rootView;

      // The same cast is applied again for rootView, so the first and last constructor arguments
      // are one object.
      return new WorldwideLiabilityOccurrenceBinding((HlExpandableLayout) rootView,
          accidentPlaceView, coveredByOtherInsuranceView, eyewitnessView, layoutDocuments,
          managementView, occurrenceAtInsuredPlaceView, occurrenceDateTimeView,
          occurrenceDescriptionView, occurrenceOwnView, policeReportView, propertyOwnerView,
          supplementaryThirdClaimantDetailView, thirdPartyDamageView, thirdPartyInjuryView,
          expandableRootView);
    }
    // Example: if police_report_view is absent, the first nine lookups succeed and id holds
    // R.id.police_report_view. The last four lookups are skipped, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
