/*
 * Wraps the item_cancellation_occurence_display layout, whose root is an HlExpandableLayout. It
 * exposes eleven child views found under that root, plus the root itself under a second field
 * name. inflate builds the view tree and passes it to bind, and a second inflate overload supplies
 * no parent and no attachment. bind looks up each child by ID in sequence, stops at the first one
 * absent and throws a NullPointerException naming it. Only when all are present does it cast the
 * root and call the private constructor, so every field is non-null.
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
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

/**
 * The binding for the item_cancellation_occurence_display layout.
 */
public final class CancellationOccurrenceItemBinding implements ViewBinding {
  /**
   * Holds the same object as expandableLayout; both are filled from one cast in bind.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView cancellationDateView;

  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlTwoContentView descriptionView;

  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final HlSingleLineView notifyDateView;

  @NonNull
  public final HlSingleLineView occurDateView;

  @NonNull
  public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

  @NonNull
  public final HlSingleLineView placeView;

  @NonNull
  public final HlSingleLineView reasonView;

  @NonNull
  public final HlSingleLineView scheduledTravelView;

  /**
   * Public alias of the root, so callers can reach the expandable layout as a named field
   * alongside the children.
   */
  @NonNull
  public final HlExpandableLayout expandableLayout;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private CancellationOccurrenceItemBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView cancellationDateView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView,
      @NonNull HlTwoContentView descriptionView, @NonNull LinearLayout layoutDocuments,
      @NonNull HlSingleLineView nameView, @NonNull HlSingleLineView notifyDateView,
      @NonNull HlSingleLineView occurDateView,
      @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
      @NonNull HlSingleLineView placeView, @NonNull HlSingleLineView reasonView,
      @NonNull HlSingleLineView scheduledTravelView, @NonNull HlExpandableLayout expandableLayout) {
    this.rootView = rootView;
    this.cancellationDateView = cancellationDateView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.layoutDocuments = layoutDocuments;
    this.nameView = nameView;
    this.notifyDateView = notifyDateView;
    this.occurDateView = occurDateView;
    this.occurrenceClaimDetailView = occurrenceClaimDetailView;
    this.placeView = placeView;
    this.reasonView = reasonView;
    this.scheduledTravelView = scheduledTravelView;
    this.expandableLayout = expandableLayout;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationOccurrenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: no container is consulted for layout parameters, and attaching
    // is skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationOccurrenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. Attaching, if asked for, happens on the next
    // line with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_cancellation_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationOccurrenceItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing the exception names the
      // earliest. For example, with both nameView and placeView absent it reports nameView.
      id = R.id.cancellationDateView;
      HlSingleLineView cancellationDateView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDateView == null) {
        break missingId;
      }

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

      id = R.id.nameView;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notifyDateView;
      HlSingleLineView notifyDateView = ViewBindings.findChildViewById(rootView, id);
      if (notifyDateView == null) {
        break missingId;
      }

      id = R.id.occurDateView;
      HlSingleLineView occurDateView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.reasonView;
      HlSingleLineView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.scheduledTravelView;
      HlSingleLineView scheduledTravelView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTravelView == null) {
        break missingId;
      }

      // The root is not looked up: the view passed in is itself the expandable layout, so it is
      // cast rather than searched for. The cast runs only after all eleven children were found,
      // and a root of another type throws ClassCastException here.
      HlExpandableLayout expandableLayout = (HlExpandableLayout) rootView;

      // expandableLayout is passed twice, once as the private root and once as the public field of
      // the same name.
      return new CancellationOccurrenceItemBinding(expandableLayout, cancellationDateView,
          coveredByOtherInsuranceView, descriptionView, layoutDocuments, nameView, notifyDateView,
          occurDateView, occurrenceClaimDetailView, placeView, reasonView, scheduledTravelView,
          expandableLayout);
    }
    // Only reached by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
