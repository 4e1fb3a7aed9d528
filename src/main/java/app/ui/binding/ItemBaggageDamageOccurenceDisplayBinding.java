/*
 * Wraps a baggage-damage occurrence item whose root is an HlExpandableLayout, exposing eight
 * required child views plus the root. Both inflate overloads inflate the layout detached, add it
 * to a parent only when asked, and then call bind. bind looks up the children by id in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that carries that
 * id's resource name. Otherwise it casts the root and builds the binding.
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
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBaggageDamageOccurenceDisplayBinding implements ViewBinding {
  private final HlExpandableLayout root;

  public final HlContentLinesLayout airlineReportContentView;

  public final HlTwoContentView coveredByOtherInsuranceView;

  public final HlTwoContentView descriptionView;

  public final LinearLayout documentsLayout;

  public final HlSingleLineView occurDateView;

  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  public final HlSingleLineView placeView;

  public final HlContentLinesLayout policeReportContentView;

  /**
   * Holds the same HlExpandableLayout instance that getRoot returns, because bind passes that one
   * view for both constructor arguments.
   */
  public final HlExpandableLayout rootView;

  private ItemBaggageDamageOccurenceDisplayBinding(HlExpandableLayout rootView,
      HlContentLinesLayout airlineReportContentView,
      HlTwoContentView coveredByOtherInsuranceView,
      HlTwoContentView descriptionView, LinearLayout documentsLayout,
      HlSingleLineView occurDateView,
      HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      HlSingleLineView placeView,
      HlContentLinesLayout policeReportContentView, HlExpandableLayout root) {
    // The parameter named rootView goes into root, and the parameter named root goes into the
    // rootView field; only bind calls this constructor and it supplies the same cast view for
    // both, so both fields point at one view.
    this.root = rootView;
    this.airlineReportContentView = airlineReportContentView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.documentsLayout = documentsLayout;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
    this.policeReportContentView = policeReportContentView;
    this.rootView = root;
  }

  @Override
  public HlExpandableLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the returned root is left unattached and the caller must
   * add it to a hierarchy itself.
   */
  public static ItemBaggageDamageOccurenceDisplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBaggageDamageOccurenceDisplayBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the item root rather than the
    // parent; attaching is done separately, which keeps bind working on the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.item_baggage_damage_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBaggageDamageOccurenceDisplayBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the first missing child,
      // e.g. a layout lacking descriptionView fails with that name even if later children are also
      // absent.
      id = R.id.airlineReportContentView;
      HlContentLinesLayout airlineReportContentView =
          ViewBindings.findChildViewById(rootView, id);
      if (airlineReportContentView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlTwoContentView coveredByOtherInsuranceView =
          ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlTwoContentView descriptionView =
          ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The documentsLayout field comes from the layoutDocuments id, so searching the layout by
      // field name will not find it.
      id = R.id.layoutDocuments;
      LinearLayout documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDateView =
          ViewBindings.findChildViewById(rootView, id);
      if (occurDateView == null) {
        break missingId;
      }

      id = R.id.occurrenceClaimDetailView;
      HlOccurrenceClaimDetailView occurrenceClaimDetailView =
          ViewBindings.findChildViewById(rootView, id);
      if (occurrenceClaimDetailView == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policeReportContentView;
      HlContentLinesLayout policeReportContentView =
          ViewBindings.findChildViewById(rootView, id);
      if (policeReportContentView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not an HlExpandableLayout; it
      // runs only after all eight children were found.
      HlExpandableLayout root = (HlExpandableLayout) rootView;

      return new ItemBaggageDamageOccurenceDisplayBinding((HlExpandableLayout) rootView,
          airlineReportContentView, coveredByOtherInsuranceView, descriptionView, documentsLayout,
          occurDateView, occurrenceClaimDetailView, placeView, policeReportContentView, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
