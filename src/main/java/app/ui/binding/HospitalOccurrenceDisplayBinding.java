/*
 * Binds a display item whose root is an HlExpandableLayout holding ten child views. These are two
 * two-content rows, six single-line rows, a LinearLayout document container and an occurrence
 * claim detail view. Inflation goes through the three-argument inflate, which loads the layout
 * detached, optionally adds it to a parent, and passes it to bind. bind looks up the ten children
 * one by one and either constructs the holder with all of them or throws for the first id it
 * cannot resolve. Callers reach every child through the public final fields and the expandable
 * container through getRoot.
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
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class HospitalOccurrenceDisplayBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is typed as HlExpandableLayout, so getRoot gives callers that type without a further
   * cast.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  /**
   * The two HlTwoContentView fields differ in type from the HlSingleLineView rows, so they are
   * looked up and cast as that type.
   */
  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlTwoContentView descriptionView;

  @NonNull
  public final HlSingleLineView doctorNameAddressView;

  @NonNull
  public final HlSingleLineView domesticHelperNameView;

  @NonNull
  public final HlSingleLineView domesticHelperRelationshipView;

  @NonNull
  public final HlSingleLineView domesticHelperServiceCommencementView;

  /**
   * The document container is exposed as a LinearLayout, so children can be added to it at run
   * time. bind only checks that it exists.
   */
  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView occurDateView;

  /**
   * This is a single custom view that bind requires to be present, like every other child.
   */
  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlSingleLineView placeView;

  private HospitalOccurrenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView,
      @NonNull HlTwoContentView descriptionView, @NonNull HlSingleLineView doctorNameAddressView,
      @NonNull HlSingleLineView domesticHelperNameView,
      @NonNull HlSingleLineView domesticHelperRelationshipView,
      @NonNull HlSingleLineView domesticHelperServiceCommencementView,
      @NonNull LinearLayout layoutDocuments, @NonNull HlSingleLineView occurDateView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlSingleLineView placeView) {
    this.rootView = rootView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.doctorNameAddressView = doctorNameAddressView;
    this.domesticHelperNameView = domesticHelperNameView;
    this.domesticHelperRelationshipView = domesticHelperRelationshipView;
    this.domesticHelperServiceCommencementView = domesticHelperServiceCommencementView;
    this.layoutDocuments = layoutDocuments;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the addView branch never runs for this
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalOccurrenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Any attachment comes only from the addView
    // below.
    View root = inflater.inflate(R.layout.item_hospital_occurence_display, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalOccurrenceDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Ten lookups run in a fixed order, each preceded by setting id. If layoutDocuments is the
    // first missing child, the six lookups before it succeeded and id holds layoutDocuments at the
    // break.
    missingId: {
      id = R.id.coveredByOtherInsuranceView;
      HlTwoContentView coveredByOtherInsuranceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.coveredByOtherInsuranceView);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlTwoContentView descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionView);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.doctorNameAddressView;
      HlSingleLineView doctorNameAddressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.doctorNameAddressView);
      if (doctorNameAddressView == null) {
        break missingId;
      }

      id = R.id.domesticHelperNameView;
      HlSingleLineView domesticHelperNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.domesticHelperNameView);
      if (domesticHelperNameView == null) {
        break missingId;
      }

      id = R.id.domesticHelperRelationshipView;
      HlSingleLineView domesticHelperRelationshipView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.domesticHelperRelationshipView);
      if (domesticHelperRelationshipView == null) {
        break missingId;
      }

      // Lookups go by id alone, so the view found is whatever carries that id in the inflated
      // tree.
      id = R.id.domesticHelperServiceCommencementView;
      HlSingleLineView domesticHelperServiceCommencementView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.domesticHelperServiceCommencementView);
      if (domesticHelperServiceCommencementView == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutDocuments);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.occurDateView);
      if (occurDateView == null) {
        break missingId;
      }

      id = R.id.occurrenceClaimDetailView;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.occurrenceClaimDetailView);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      // placeView is checked last, so it is named in an error only if the other nine were all
      // found.
      id = R.id.placeView;
      HlSingleLineView placeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.placeView);
      if (placeView == null) {
        break missingId;
      }

      // This is reached only with all ten references non-null. The cast requires the layout root
      // to be an HlExpandableLayout.
      return new HospitalOccurrenceDisplayBinding((HlExpandableLayout) rootView,
          coveredByOtherInsuranceView, descriptionView, doctorNameAddressView,
          domesticHelperNameView, domesticHelperRelationshipView,
          domesticHelperServiceCommencementView, layoutDocuments, occurDateView,
          occurrenceClaimDetailView, placeView);
    }
    // The failing child's id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
