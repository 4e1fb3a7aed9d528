/*
 * Binds one expandable occurrence display, whose expandable root holds fifteen required children.
 * These are two two-content views, eleven single-line views for dates, doctor, diagnosis, place
 * and domestic helper details, a documents layout and an occurrence claim detail view. Callers may
 * inflate it detached through the one-argument inflate, inflate it under a parent, or bind a view
 * they already have. Every path ends in bind, which resolves all fifteen children or throws naming
 * the first one missing. The binding only holds references and never changes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one midavan occurrence display; its root is an HlExpandableLayout, so
 * bind throws ClassCastException on any other root.
 */
public final class MidavanOccurenceDisplayBinding implements ViewBinding {
  /**
   * Typed as HlExpandableLayout, so getRoot hands callers the expandable root directly.
   */
  private final HlExpandableLayout rootView;

  public final HlTwoContentView coveredByOtherInsuranceView;

  public final HlTwoContentView descriptionView;

  public final HlSingleLineView diagnosisView;

  public final HlSingleLineView doctorContractView;

  public final HlSingleLineView doctorNameView;

  public final HlSingleLineView domesticHelperNameView;

  public final HlSingleLineView domesticHelperServiceCommencementView;

  public final HlSingleLineView domesticHelperServiceYearsView;

  public final HlSingleLineView immigrationNoticeDateView;

  /**
   * Found under the id layoutDocuments, whose name differs in form from this field's; the only
   * plain layout among the children.
   */
  public final LinearLayout documentsLayout;

  public final HlSingleLineView occurDateView;

  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  public final HlSingleLineView placeView;

  public final HlSingleLineView midavanDateView;

  public final HlSingleLineView terminationDateView;

  /**
   * Private, so instances come only from bind with every argument already checked non-null.
   */
  private MidavanOccurenceDisplayBinding(HlExpandableLayout rootView,
      HlTwoContentView coveredByOtherInsuranceView,
      HlTwoContentView descriptionView, HlSingleLineView diagnosisView,
      HlSingleLineView doctorContractView, HlSingleLineView doctorNameView,
      HlSingleLineView domesticHelperNameView,
      HlSingleLineView domesticHelperServiceCommencementView,
      HlSingleLineView domesticHelperServiceYearsView,
      HlSingleLineView immigrationNoticeDateView,
      LinearLayout documentsLayout, HlSingleLineView occurDateView,
      HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      HlSingleLineView placeView, HlSingleLineView midavanDateView,
      HlSingleLineView terminationDateView) {
    this.rootView = rootView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.diagnosisView = diagnosisView;
    this.doctorContractView = doctorContractView;
    this.doctorNameView = doctorNameView;
    this.domesticHelperNameView = domesticHelperNameView;
    this.domesticHelperServiceCommencementView = domesticHelperServiceCommencementView;
    this.domesticHelperServiceYearsView = domesticHelperServiceYearsView;
    this.immigrationNoticeDateView = immigrationNoticeDateView;
    this.documentsLayout = documentsLayout;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
    this.midavanDateView = midavanDateView;
    this.terminationDateView = terminationDateView;
  }

  @Override
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout params from
   * a parent; the caller must add it to a parent itself.
   */
  public static MidavanOccurenceDisplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MidavanOccurenceDisplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root; attaching happens on
    // the next line only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_midavan_occurence_display, parent, false);
    if (attachToParent) {
      // addView only runs when attaching, which keeps the detached case usable with a null parent,
      // as the one-argument inflate relies on.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MidavanOccurenceDisplayBinding bind(View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block sends every failed lookup to the same error code, carrying the failing id
    // in id; with fifteen lookups in fixed order, a layout missing several views reports only the
    // earliest, for example placeView before midavanDateView.
    missingId: {
      id = com.hlinsurance.R.id.coveredByOtherInsuranceView;
      // The generic lookup infers its type from this variable, so a view with this id but another
      // class throws ClassCastException here rather than returning null.
      HlTwoContentView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.descriptionView;
      HlTwoContentView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.diagnosisView;
      HlSingleLineView diagnosisView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.doctorContractView;
      HlSingleLineView doctorContractView = ViewBindings.findChildViewById(rootView, id);
      if (doctorContractView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.doctorNameView;
      HlSingleLineView doctorNameView = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.domesticHelperNameView;
      HlSingleLineView domesticHelperNameView = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperNameView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.domesticHelperServiceCommencementView;
      HlSingleLineView domesticHelperServiceCommencementView = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperServiceCommencementView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.domesticHelperServiceYearsView;
      HlSingleLineView domesticHelperServiceYearsView = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperServiceYearsView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.immigrationNoticeDateView;
      HlSingleLineView immigrationNoticeDateView = ViewBindings.findChildViewById(rootView, id);
      if (immigrationNoticeDateView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.layoutDocuments;
      // Declared as LinearLayout, so the layoutDocuments element must be a LinearLayout or a
      // subclass.
      LinearLayout documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.occurDateView;
      HlSingleLineView occurDateView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.occurrenceClaimDetailView;
      // The one HlOccurrenceClaimDetailView; like every other child it must exist for any binding
      // to be returned.
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.placeView;
      HlSingleLineView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.midavanDateView;
      HlSingleLineView midavanDateView = ViewBindings.findChildViewById(rootView, id);
      if (midavanDateView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.terminationDateView;
      HlSingleLineView terminationDateView = ViewBindings.findChildViewById(rootView, id);
      if (terminationDateView == null) {
        break missingId;
      }

      return new MidavanOccurenceDisplayBinding((HlExpandableLayout) rootView,
          coveredByOtherInsuranceView, descriptionView, diagnosisView, doctorContractView,
          doctorNameView, domesticHelperNameView, domesticHelperServiceCommencementView,
          domesticHelperServiceYearsView, immigrationNoticeDateView, documentsLayout,
          occurDateView, occurrenceClaimDetailView, placeView, midavanDateView,
          terminationDateView);
    }
    // Reached only through a break; getResourceName turns the failing id into the resource name
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
