/*
 * Binds a layout whose root is an HlExpandableLayout and exposes eight descendants: two
 * HlTwoContentViews, two LinearLayouts, two HlSingleLineViews, one HlOccurrenceClaimDetailView and
 * one HlContentLinesLayout. The one-argument inflate delegates with a null parent and no
 * attachment. The three-argument inflate builds the tree, optionally adds it to parent, then calls
 * bind. bind looks the eight ids up one after another and creates the binding only when every one
 * is found, so a successful binding has all fields non-null.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OccurrenceClaimItemBinding implements ViewBinding {
  /**
   * Typed as HlExpandableLayout so that getRoot hands callers the root with that type, without a
   * cast.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlTwoContentView descriptionView;

  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final LinearLayout layoutOccurrenceItem;

  @NonNull
  public final HlSingleLineView occurDateView;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlSingleLineView placeView;

  @NonNull
  public final HlContentLinesLayout policeReportView;

  private OccurrenceClaimItemBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView,
      @NonNull HlTwoContentView descriptionView, @NonNull LinearLayout layoutDocuments,
      @NonNull LinearLayout layoutOccurrenceItem, @NonNull HlSingleLineView occurDateView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlSingleLineView placeView, @NonNull HlContentLinesLayout policeReportView) {
    this.rootView = rootView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.layoutDocuments = layoutDocuments;
    this.layoutOccurrenceItem = layoutOccurrenceItem;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
    this.policeReportView = policeReportView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccurrenceClaimItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent has its XML layout attributes dropped, so whoever later
    // adds it to a container sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccurrenceClaimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, after inflation, so a parent given only for layout
    // params is left unmodified.
    View root = inflater.inflate(R.layout.item_worldwide_risk_occurence_display, parent, false);
    if (attachToParent) {
      // Happens before bind validates the children; if bind then throws, the root remains inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccurrenceClaimItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order of these checks decides which id is reported. With both descriptionView and
    // placeView absent, descriptionView is checked first and is the one named.
    missingId: {
      id = R.id.coveredByOtherInsuranceView;
      HlTwoContentView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlTwoContentView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.layoutOccurrenceItem;
      LinearLayout layoutOccurrenceItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccurrenceItem == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDateView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateView == null) {
        break missingId;
      }

      id = R.id.occurrenceClaimDetailView;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policeReportView;
      HlContentLinesLayout policeReportView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      // Same-typed arguments (the two HlTwoContentViews, the two LinearLayouts and the two
      // HlSingleLineViews) must stay in constructor order, since a swap would still compile but
      // tie fields to the wrong ids.
      return new OccurrenceClaimItemBinding((HlExpandableLayout) rootView,
          coveredByOtherInsuranceView, descriptionView, layoutDocuments, layoutOccurrenceItem,
          occurDateView, occurrenceClaimDetailView, placeView, policeReportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
