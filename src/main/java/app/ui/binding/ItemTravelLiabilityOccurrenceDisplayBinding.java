/*
 * Binds an expandable panel that displays the details of a travel-liability occurrence. The root
 * is an HlExpandableLayout holding thirteen child views: single-line rows, content-line layouts,
 * two-content views, a supplementary detail view and a LinearLayout for documents. Both inflate
 * overloads end in bind. bind checks every child in a fixed order, then reuses the root as the
 * expandableRoot field. A caller either gets every field populated or gets an exception naming the
 * first absent id, so no partly filled instance can exist.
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

public final class ItemTravelLiabilityOccurrenceDisplayBinding implements ViewBinding {
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView accidentPlaceView;

  @NonNull
  public final HlContentLinesLayout coveredByOtherInsuranceView;

  @NonNull
  public final HlContentLinesLayout eyewitnessView;

  @NonNull
  public final LinearLayout layoutDocuments;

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
   * This holds the same reference that getRoot returns, because bind casts the one rootView for
   * both. It gives callers the root with its expandable type under a field name next to the
   * children.
   */
  @NonNull
  public final HlExpandableLayout expandableRoot;

  private ItemTravelLiabilityOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView accidentPlaceView,
      @NonNull HlContentLinesLayout coveredByOtherInsuranceView,
      @NonNull HlContentLinesLayout eyewitnessView, @NonNull LinearLayout layoutDocuments,
      @NonNull HlContentLinesLayout occurrenceAtInsuredPlaceView,
      @NonNull HlSingleLineView occurrenceDateTimeView,
      @NonNull HlTwoContentView occurrenceDescriptionView,
      @NonNull HlTwoContentView occurrenceOwnView,
      @NonNull HlContentLinesLayout policeReportView,
      @NonNull HlContentLinesLayout propertyOwnerView,
      @NonNull HlSupplementaryDetailView supplementaryThirdClaimantDetailView,
      @NonNull HlSingleLineView thirdPartyDamageView,
      @NonNull HlSingleLineView thirdPartyInjuryView,
      @NonNull HlExpandableLayout expandableRoot) {
    this.rootView = rootView;
    this.accidentPlaceView = accidentPlaceView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.eyewitnessView = eyewitnessView;
    this.layoutDocuments = layoutDocuments;
    this.occurrenceAtInsuredPlaceView = occurrenceAtInsuredPlaceView;
    this.occurrenceDateTimeView = occurrenceDateTimeView;
    this.occurrenceDescriptionView = occurrenceDescriptionView;
    this.occurrenceOwnView = occurrenceOwnView;
    this.policeReportView = policeReportView;
    this.propertyOwnerView = propertyOwnerView;
    this.supplementaryThirdClaimantDetailView = supplementaryThirdClaimantDetailView;
    this.thirdPartyDamageView = thirdPartyDamageView;
    this.thirdPartyInjuryView = thirdPartyInjuryView;
    this.expandableRoot = expandableRoot;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelLiabilityOccurrenceDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it comes back detached and without layout params
    // taken from a parent. The caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelLiabilityOccurrenceDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the HlExpandableLayout root rather than parent,
    // so the cast in bind sees the expected type.
    View root = inflater.inflate(R.layout.item_travel_liability_occurence_display, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The single-argument overload always passes false, so
      // it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelLiabilityOccurrenceDisplayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Leaving the block early skips the return and falls through to the throw. Because id is
    // overwritten just before each lookup, it always names the view that came back null at the
    // moment of the break.
    missingId: {
      // The order of the lookups only decides which id is reported when several are missing. For
      // example, if both eyewitness_view and police_report_view are absent, the error names
      // eyewitness_view because it is checked third, and police_report_view is never reached.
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

      // Unlike its siblings, this child is typed as a plain LinearLayout. The layout must declare
      // a LinearLayout or subclass under this id, or the typed lookup result will not match.
      id = R.id.layout_documents;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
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

      // The root is not looked up among the children, since it is the expandable layout itself. If
      // the layout root is any other type, this cast throws ClassCastException before the
      // constructor runs.
      HlExpandableLayout expandableRoot = (HlExpandableLayout) rootView;

      // The second cast of the same rootView fills the private rootView field, so getRoot and
      // expandableRoot return one and the same object.
      return new ItemTravelLiabilityOccurrenceDisplayBinding((HlExpandableLayout) rootView,
          accidentPlaceView, coveredByOtherInsuranceView, eyewitnessView, layoutDocuments,
          occurrenceAtInsuredPlaceView, occurrenceDateTimeView, occurrenceDescriptionView,
          occurrenceOwnView, policeReportView, propertyOwnerView,
          supplementaryThirdClaimantDetailView, thirdPartyDamageView, thirdPartyInjuryView,
          expandableRoot);
    }
    // This line is reached only through a break, and never after the return above, so id is always
    // one of the thirteen child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
