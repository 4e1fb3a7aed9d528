/*
 * Binds an item layout whose root is an HlExpandableLayout, giving typed access to eleven child
 * views: single-line rows, content-line layouts, a two-content view, a claim-detail view and a
 * LinearLayout for documents. inflate creates the tree and passes it to bind. bind looks up each
 * child by ID and stops at the first missing one with a NullPointerException naming it; otherwise
 * it builds the binding. The root is held twice, as rootView for getRoot and as expandableRootView
 * for callers, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class InfidelityOccurrenceDisplayBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as expandableRootView; this one backs getRoot, while the public field gives direct
   * typed access.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView commencementDateTimeView;

  @NonNull
  public final HlContentLinesLayout coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineView discoveryDateTimeView;

  @NonNull
  public final HlTwoContentView discoveryDescriptionView;

  @NonNull
  public final HlSingleLineView employmentPlaceView;

  /**
   * Typed as a plain LinearLayout, so a view of any LinearLayout subclass with this ID also passes
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout documentsLayout;

  @NonNull
  public final HlContentLinesLayout lossOccurView;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlContentLinesLayout policeReportView;

  @NonNull
  public final HlSingleLineView relationshipView;

  @NonNull
  public final HlSingleLineView serviceYearView;

  /**
   * Not a child: bind assigns the root itself here, because findChildViewById never matches
   * rootView against an ID.
   */
  @NonNull
  public final HlExpandableLayout expandableRootView;

  /**
   * bind passes the same reference for rootView and expandableRootView.
   */
  private InfidelityOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView commencementDateTimeView,
      @NonNull HlContentLinesLayout coveredByOtherInsuranceView,
      @NonNull HlSingleLineView discoveryDateTimeView,
      @NonNull HlTwoContentView discoveryDescriptionView,
      @NonNull HlSingleLineView employmentPlaceView, @NonNull LinearLayout documentsLayout,
      @NonNull HlContentLinesLayout lossOccurView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlContentLinesLayout policeReportView, @NonNull HlSingleLineView relationshipView,
      @NonNull HlSingleLineView serviceYearView, @NonNull HlExpandableLayout expandableRootView) {
    this.rootView = rootView;
    this.commencementDateTimeView = commencementDateTimeView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.discoveryDateTimeView = discoveryDateTimeView;
    this.discoveryDescriptionView = discoveryDescriptionView;
    this.employmentPlaceView = employmentPlaceView;
    this.documentsLayout = documentsLayout;
    this.lossOccurView = lossOccurView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.policeReportView = policeReportView;
    this.relationshipView = relationshipView;
    this.serviceYearView = serviceYearView;
    this.expandableRootView = expandableRootView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for use without a parent. It passes null and false, so nothing is attached, and the
   * layout root's own layout_* attributes have no parent to produce layout params from.
   */
  @NonNull
  public static InfidelityOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root for bind to cast. If
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static InfidelityOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_helper_infidelity_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null breaks out with id still holding that
   * lookup's ID. For example, with layout_documents absent, five lookups succeed and the exception
   * names layout_documents.
   */
  @NonNull
  public static InfidelityOccurrenceDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commencement_date_time_view;
      HlSingleLineView commencementDateTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commencementDateTimeView == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_view;
      HlContentLinesLayout coveredByOtherInsuranceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.discovery_date_time_view;
      HlSingleLineView discoveryDateTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discoveryDateTimeView == null) {
        break missingId;
      }

      id = R.id.discovery_description_view;
      HlTwoContentView discoveryDescriptionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discoveryDescriptionView == null) {
        break missingId;
      }

      id = R.id.employment_place_view;
      HlSingleLineView employmentPlaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (employmentPlaceView == null) {
        break missingId;
      }

      id = R.id.layout_documents;
      LinearLayout documentsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = R.id.loss_occur_view;
      HlContentLinesLayout lossOccurView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lossOccurView == null) {
        break missingId;
      }

      id = R.id.occurrence_claim_detail_view;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.police_report_view;
      HlContentLinesLayout policeReportView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      id = R.id.relationship_view;
      HlSingleLineView relationshipView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.service_year_view;
      HlSingleLineView serviceYearView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceYearView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this line, before the binding is
      // built; the cast in the constructor call below yields the same object.
      HlExpandableLayout expandableRootView = (HlExpandableLayout) rootView;

      return new InfidelityOccurrenceDisplayBinding((HlExpandableLayout) rootView,
          commencementDateTimeView, coveredByOtherInsuranceView, discoveryDateTimeView,
          discoveryDescriptionView, employmentPlaceView, documentsLayout, lossOccurView,
          occurrenceClaimDetailView, policeReportView, relationshipView, serviceYearView,
          expandableRootView);
    }
    // Resolves the int ID to its resource name for the message; if the ID were unknown,
    // Resources.NotFoundException would be thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
