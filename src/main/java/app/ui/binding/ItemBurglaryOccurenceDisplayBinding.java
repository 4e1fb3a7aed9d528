/*
 * Gives typed access to the item_burglary_occurence_display layout, whose root is an
 * HlExpandableLayout holding seven child views: two HlTwoContentView rows, a LinearLayout of
 * documents, two HlSingleLineView rows, an HlOccurrenceClaimDetailView and an
 * HlContentLinesLayout. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. bind returns a holder only if all seven are found; otherwise it throws with the
 * name of the first missing id.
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

public final class ItemBurglaryOccurenceDisplayBinding implements ViewBinding {
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlTwoContentView descriptionView;

  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView occurDateView;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlSingleLineView placeView;

  @NonNull
  public final HlContentLinesLayout policeReportContentView;

  private ItemBurglaryOccurenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView,
      @NonNull HlTwoContentView descriptionView, @NonNull LinearLayout layoutDocuments,
      @NonNull HlSingleLineView occurDateView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlSingleLineView placeView,
      @NonNull HlContentLinesLayout policeReportContentView) {
    this.rootView = rootView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.layoutDocuments = layoutDocuments;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
    this.policeReportContentView = policeReportContentView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurglaryOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurglaryOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_burglary_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurglaryOccurenceDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups follow the order coveredByOtherInsuranceView, descriptionView, layoutDocuments,
    // occurDateView, occurrenceClaimDetailView, placeView, policeReportContentView; with placeView
    // and descriptionView both absent, the error names descriptionView.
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
      // layoutDocuments is exposed as a plain LinearLayout, so callers fill it with their own
      // child views.
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDateView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateView == null) {
        break missingId;
      }

      id = R.id.occurrenceClaimDetailView;
      // Each result is cast to its declared class on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policeReportContentView;
      HlContentLinesLayout policeReportContentView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportContentView == null) {
        break missingId;
      }

      // The root must be an HlExpandableLayout for this cast to pass; binding a tree from another
      // layout fails here once all seven ids resolve.
      return new ItemBurglaryOccurenceDisplayBinding((HlExpandableLayout) rootView,
          coveredByOtherInsuranceView, descriptionView, layoutDocuments, occurDateView,
          occurrenceClaimDetailView, placeView, policeReportContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
