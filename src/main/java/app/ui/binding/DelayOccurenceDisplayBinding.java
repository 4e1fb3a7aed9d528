/*
 * Binds the expandable item that shows one delay occurrence: ten HlSingleLineView rows and a
 * documents LinearLayout under an HlExpandableLayout root. Both inflate overloads end in bind.
 * bind fetches the eleven required children in a fixed order and builds the binding only if every
 * one is found. The first id that cannot be found stops the walk and is reported in a
 * NullPointerException. Callers reach the rows through the public final fields and the whole item
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DelayOccurenceDisplayBinding implements ViewBinding {
  /**
   * Typed as HlExpandableLayout so getRoot returns it without a cast. bind casts the supplied view
   * to this type, so the layout's root element must be one.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView actualArrivalTimeView;

  @NonNull
  public final HlSingleLineView actualDepartureTimeView;

  @NonNull
  public final HlSingleLineView airlineNameView;

  @NonNull
  public final HlSingleLineView arrivalView;

  @NonNull
  public final HlSingleLineView claimantView;

  @NonNull
  public final HlSingleLineView departureView;

  @NonNull
  public final HlSingleLineView expectArrivalTimeView;

  @NonNull
  public final HlSingleLineView expectDepartureTimeView;

  @NonNull
  public final HlSingleLineView flightNoView;

  /**
   * The only child here that is a LinearLayout rather than an HlSingleLineView row, so it is the
   * one that can hold child views added at runtime.
   */
  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView reasonView;

  /**
   * Parameters follow the same order as the lookups in bind. Because ten of them share the
   * HlSingleLineView type, swapping two arguments would still compile and would silently wire the
   * wrong rows.
   */
  private DelayOccurenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView actualArrivalTimeView,
      @NonNull HlSingleLineView actualDepartureTimeView, @NonNull HlSingleLineView airlineNameView,
      @NonNull HlSingleLineView arrivalView, @NonNull HlSingleLineView claimantView,
      @NonNull HlSingleLineView departureView, @NonNull HlSingleLineView expectArrivalTimeView,
      @NonNull HlSingleLineView expectDepartureTimeView, @NonNull HlSingleLineView flightNoView,
      @NonNull LinearLayout layoutDocuments, @NonNull HlSingleLineView reasonView) {
    this.rootView = rootView;
    this.actualArrivalTimeView = actualArrivalTimeView;
    this.actualDepartureTimeView = actualDepartureTimeView;
    this.airlineNameView = airlineNameView;
    this.arrivalView = arrivalView;
    this.claimantView = claimantView;
    this.departureView = departureView;
    this.expectArrivalTimeView = expectArrivalTimeView;
    this.expectDepartureTimeView = expectDepartureTimeView;
    this.flightNoView = flightNoView;
    this.layoutDocuments = layoutDocuments;
    this.reasonView = reasonView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The item therefore gets no layout params from any parent and
    // is not attached. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the item's own root, which bind needs.
    // Attachment, if asked for, is done just below.
    View root = inflater.inflate(R.layout.item_delay_occurence_display, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayOccurenceDisplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookups run in alphabetical order of id, from actualArrivalTimeView to reasonView. For
    // example, if both claimantView and reasonView are absent, the fifth check breaks first and
    // only claimantView is named.
    missingId: {
      id = R.id.actualArrivalTimeView;
      // findChildViewById is generic. A view with this id but of another class fails here with a
      // ClassCastException rather than a null result.
      HlSingleLineView actualArrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (actualArrivalTimeView == null) {
        break missingId;
      }

      id = R.id.actualDepartureTimeView;
      HlSingleLineView actualDepartureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (actualDepartureTimeView == null) {
        break missingId;
      }

      id = R.id.airlineNameView;
      HlSingleLineView airlineNameView = ViewBindings.findChildViewById(rootView, id);
      if (airlineNameView == null) {
        break missingId;
      }

      id = R.id.arrivalView;
      HlSingleLineView arrivalView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalView == null) {
        break missingId;
      }

      id = R.id.claimantView;
      HlSingleLineView claimantView = ViewBindings.findChildViewById(rootView, id);
      if (claimantView == null) {
        break missingId;
      }

      id = R.id.departureView;
      HlSingleLineView departureView = ViewBindings.findChildViewById(rootView, id);
      if (departureView == null) {
        break missingId;
      }

      id = R.id.expectArrivalTimeView;
      HlSingleLineView expectArrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (expectArrivalTimeView == null) {
        break missingId;
      }

      id = R.id.expectDepartureTimeView;
      HlSingleLineView expectDepartureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (expectDepartureTimeView == null) {
        break missingId;
      }

      id = R.id.flightNoView;
      HlSingleLineView flightNoView = ViewBindings.findChildViewById(rootView, id);
      if (flightNoView == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.reasonView;
      HlSingleLineView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass, so no field of the binding is ever null.
      return new DelayOccurenceDisplayBinding((HlExpandableLayout) rootView, actualArrivalTimeView,
          actualDepartureTimeView, airlineNameView, arrivalView, claimantView, departureView,
          expectArrivalTimeView, expectDepartureTimeView, flightNoView, layoutDocuments, reasonView);
    }
    // Reached only through a break. At that point id still holds the value set just before the
    // failed lookup, and getResourceName turns that number into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
