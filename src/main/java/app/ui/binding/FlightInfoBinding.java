/*
 * Binds the item_flight_info layout: a ConstraintLayout root holding three Guidelines, an
 * ImageView and nine LocalizedTextView children. inflate creates the tree and hands its root to
 * bind. bind looks up all thirteen children one at a time in a fixed order and builds the binding
 * only when every lookup returned a view. The first absent child stops the lookups and leads to a
 * NullPointerException naming its id, so no partly filled instance is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class FlightInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child. The layout must therefore give each of the three an
   * id, or bind fails even though a Guideline is not drawn itself.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineMed;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final LocalizedTextView destination;

  @NonNull
  public final LocalizedTextView destinationAirport;

  @NonNull
  public final LocalizedTextView estimateTimeMessage;

  @NonNull
  public final LocalizedTextView estimateTimeTitle;

  @NonNull
  public final LocalizedTextView from;

  @NonNull
  public final LocalizedTextView fromAirport;

  @NonNull
  public final LocalizedTextView realTimeMessage;

  @NonNull
  public final LocalizedTextView realTimeTitle;

  @NonNull
  public final LocalizedTextView terminal;

  private FlightInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineMed,
      @NonNull Guideline guidelineStart, @NonNull ImageView flightIcon,
      @NonNull LocalizedTextView destination, @NonNull LocalizedTextView destinationAirport,
      @NonNull LocalizedTextView estimateTimeMessage, @NonNull LocalizedTextView estimateTimeTitle,
      @NonNull LocalizedTextView from, @NonNull LocalizedTextView fromAirport,
      @NonNull LocalizedTextView realTimeMessage, @NonNull LocalizedTextView realTimeTitle,
      @NonNull LocalizedTextView terminal) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineMed = guidelineMed;
    this.guidelineStart = guidelineStart;
    this.flightIcon = flightIcon;
    this.destination = destination;
    this.destinationAirport = destinationAirport;
    this.estimateTimeMessage = estimateTimeMessage;
    this.estimateTimeTitle = estimateTimeTitle;
    this.from = from;
    this.fromAirport = fromAirport;
    this.realTimeMessage = realTimeMessage;
    this.realTimeTitle = realTimeTitle;
    this.terminal = terminal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's ConstraintLayout and not parent.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      // Guidelines are looked up before the text views. With guideline_med and tv_terminal both
      // absent, the block is left while id equals R.id.guideline_med, so the message names that
      // guideline rather than the text view.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_med;
      Guideline guidelineMed = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMed == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The flightIcon field is filled from R.id.iv_flight, so the field name and the layout id
      // differ. Renaming the id in the layout requires changing it here too.
      id = R.id.iv_flight;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      LocalizedTextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.tv_destination_airport;
      LocalizedTextView destinationAirport = ViewBindings.findChildViewById(rootView, id);
      if (destinationAirport == null) {
        break missingId;
      }

      id = R.id.tv_estimate_time_message;
      LocalizedTextView estimateTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_estimate_time_title;
      LocalizedTextView estimateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      LocalizedTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.tv_from_airport;
      LocalizedTextView fromAirport = ViewBindings.findChildViewById(rootView, id);
      if (fromAirport == null) {
        break missingId;
      }

      id = R.id.tv_real_time_message;
      LocalizedTextView realTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (realTimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_real_time_title;
      LocalizedTextView realTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_terminal;
      LocalizedTextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameter list, because several
      // adjacent parameters share the type LocalizedTextView. Swapping two of them would still
      // compile but would bind the wrong views.
      return new FlightInfoBinding((ConstraintLayout) rootView, guidelineCenter, guidelineMed,
          guidelineStart, flightIcon, destination, destinationAirport, estimateTimeMessage,
          estimateTimeTitle, from, fromAirport, realTimeMessage, realTimeTitle, terminal);
    }
    // Only reachable through a break. id then holds the last lookup attempted, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
