/*
 * Binds an occurrence display whose root is an HlExpandableLayout, exposing twelve required
 * children. These are single-line, two-content and content-lines views, a documents LinearLayout
 * and an occurrence claim detail view. bind resolves them by id in alphabetical id order, stopping
 * at the first one not found and throwing with its resource name; otherwise it constructs the
 * binding with the root cast to HlExpandableLayout. Two inflate overloads create the layout, the
 * shorter one with no parent. Both end in bind, so every field is non-null once a binding is
 * returned.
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

public final class HouseholdOccurrenceDisplayBinding implements ViewBinding {
  /**
   * The root is cast rather than looked up. A view of another type passed to bind fails with a
   * ClassCastException only after all twelve lookups have succeeded.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView atPolicyAddress;

  @NonNull
  public final HlContentLinesLayout buildingReport;

  @NonNull
  public final HlContentLinesLayout contractorReport;

  @NonNull
  public final HlTwoContentView coveredByOtherInsurance;

  @NonNull
  public final HlSingleLineView damageCategory;

  @NonNull
  public final HlTwoContentView description;

  /**
   * documents is the only plain LinearLayout field; its own children are not bound by this class.
   */
  @NonNull
  public final LinearLayout documents;

  @NonNull
  public final HlSingleLineView occurDate;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetail;

  @NonNull
  public final HlContentLinesLayout otherPartyReport;

  @NonNull
  public final HlSingleLineView place;

  @NonNull
  public final HlContentLinesLayout policeReport;

  private HouseholdOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView atPolicyAddress, @NonNull HlContentLinesLayout buildingReport,
      @NonNull HlContentLinesLayout contractorReport,
      @NonNull HlTwoContentView coveredByOtherInsurance, @NonNull HlSingleLineView damageCategory,
      @NonNull HlTwoContentView description, @NonNull LinearLayout documents,
      @NonNull HlSingleLineView occurDate,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetail,
      @NonNull HlContentLinesLayout otherPartyReport, @NonNull HlSingleLineView place,
      @NonNull HlContentLinesLayout policeReport) {
    this.rootView = rootView;
    this.atPolicyAddress = atPolicyAddress;
    this.buildingReport = buildingReport;
    this.contractorReport = contractorReport;
    this.coveredByOtherInsurance = coveredByOtherInsurance;
    this.damageCategory = damageCategory;
    this.description = description;
    this.documents = documents;
    this.occurDate = occurDate;
    this.occurrenceClaimDetail = occurrenceClaimDetail;
    this.otherPartyReport = otherPartyReport;
    this.place = place;
    this.policeReport = policeReport;
  }

  @NonNull
  public static HouseholdOccurrenceDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Each step overwrites id before its lookup. For example, if the first four lookups succeed
      // and damageCategoryView is absent, id holds damageCategoryView's value at the break. The
      // message then names that entry, whatever later ids are also missing.
      id = R.id.atPolicyAddressView;
      HlSingleLineView atPolicyAddress = ViewBindings.findChildViewById(rootView, id);
      if (atPolicyAddress == null) {
        break missingId;
      }

      id = R.id.buildingReportView;
      HlContentLinesLayout buildingReport = ViewBindings.findChildViewById(rootView, id);
      if (buildingReport == null) {
        break missingId;
      }

      id = R.id.contractorReportView;
      HlContentLinesLayout contractorReport = ViewBindings.findChildViewById(rootView, id);
      if (contractorReport == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlTwoContentView coveredByOtherInsurance = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsurance == null) {
        break missingId;
      }

      id = R.id.damageCategoryView;
      HlSingleLineView damageCategory = ViewBindings.findChildViewById(rootView, id);
      if (damageCategory == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlTwoContentView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDate = ViewBindings.findChildViewById(rootView, id);
      if (occurDate == null) {
        break missingId;
      }

      id = R.id.occurrenceClaimDetailView;
      // A view with this id whose class is not HlOccurrenceClaimDetailView fails here with a
      // ClassCastException from the generic return.
      HlOccurrenceClaimDetailView occurrenceClaimDetail = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetail == null) {
        break missingId;
      }

      id = R.id.otherPartyReportView;
      HlContentLinesLayout otherPartyReport = ViewBindings.findChildViewById(rootView, id);
      if (otherPartyReport == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.policeReportView;
      HlContentLinesLayout policeReport = ViewBindings.findChildViewById(rootView, id);
      if (policeReport == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Several parameters
      // share a type, so a swap would still compile and bind views to the wrong fields.
      return new HouseholdOccurrenceDisplayBinding((HlExpandableLayout) rootView, atPolicyAddress,
          buildingReport, contractorReport, coveredByOtherInsurance, damageCategory, description,
          documents, occurDate, occurrenceClaimDetail, otherPartyReport, place, policeReport);
    }
    // Reached only through a break, so id is always one of the twelve looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static HouseholdOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseholdOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the expandable root itself, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_household_occurence_display, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The one-argument overload never reaches this line, since it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }
}
