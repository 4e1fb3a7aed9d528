/*
 * Holds typed references to the twelve child views of a layout whose root is an
 * HlExpandableLayout. The children are single-line and two-content views, a content-lines layout
 * and a plain LinearLayout. inflate builds the tree from the layout resource and passes its root
 * to bind. bind resolves every child by ID in a fixed order and throws on the first one that is
 * absent. After construction the binding is a fixed set of final references; callers fill the
 * views through the public fields and place getRoot on screen.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

/**
 * A view binding of the {@code item_rental_vehicle_occurence_display.xml} layout file.
 */
public final class RentalVehicleOccurenceDisplayBinding implements ViewBinding {
  /**
   * The root is an HlExpandableLayout, not a LinearLayout, so getRoot returns that type directly.
   */
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlSingleLineView claimAmountView;

  @NonNull
  public final HlTwoContentView coveredByOtherInsuranceView;

  @NonNull
  public final HlTwoContentView descriptionView;

  @NonNull
  public final HlSingleLineView diagnosisDescriptionView;

  @NonNull
  public final HlSingleLineView driverView;

  @NonNull
  public final HlSingleLineView drivingLicenseConfirmView;

  /**
   * Unlike the other fields, this is a plain LinearLayout rather than a form widget type.
   */
  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final HlSingleLineView occurDateTimeView;

  @NonNull
  public final HlSingleLineView placeView;

  @NonNull
  public final HlContentLinesLayout policeReportContentView;

  @NonNull
  public final HlSingleLineView rentalAmountView;

  @NonNull
  public final HlSingleLineView rentalConfirmView;

  /**
   * The constructor is private, so instances are created only by bind, after each of the twelve
   * views has been found non-null.
   */
  private RentalVehicleOccurenceDisplayBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlSingleLineView claimAmountView,
      @NonNull HlTwoContentView coveredByOtherInsuranceView,
      @NonNull HlTwoContentView descriptionView,
      @NonNull HlSingleLineView diagnosisDescriptionView, @NonNull HlSingleLineView driverView,
      @NonNull HlSingleLineView drivingLicenseConfirmView,
      @NonNull LinearLayout layoutDocuments, @NonNull HlSingleLineView occurDateTimeView,
      @NonNull HlSingleLineView placeView,
      @NonNull HlContentLinesLayout policeReportContentView,
      @NonNull HlSingleLineView rentalAmountView, @NonNull HlSingleLineView rentalConfirmView) {
    this.rootView = rootView;
    this.claimAmountView = claimAmountView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.diagnosisDescriptionView = diagnosisDescriptionView;
    this.driverView = driverView;
    this.drivingLicenseConfirmView = drivingLicenseConfirmView;
    this.layoutDocuments = layoutDocuments;
    this.occurDateTimeView = occurDateTimeView;
    this.placeView = placeView;
    this.policeReportContentView = policeReportContentView;
    this.rentalAmountView = rentalAmountView;
    this.rentalConfirmView = rentalConfirmView;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalVehicleOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalVehicleOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false, so any given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_rental_vehicle_occurence_display, parent, false);
    // When this is true, parent must be non-null, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalVehicleOccurenceDisplayBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each of the twelve lookups writes its ID to id first, so a break out of this block leaves id
    // naming the missing view. For example, if placeView is absent, the break happens with id
    // equal to R.id.placeView, and the last three lookups are skipped.
    missingId: {
      id = R.id.claimAmountView;
      HlSingleLineView claimAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountView == null) {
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

      id = R.id.diagnosisDescriptionView;
      HlSingleLineView diagnosisDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDescriptionView == null) {
        break missingId;
      }

      id = R.id.driverView;
      HlSingleLineView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.drivingLicenseConfirmView;
      HlSingleLineView drivingLicenseConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseConfirmView == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.occurDateTimeView;
      HlSingleLineView occurDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimeView == null) {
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

      id = R.id.rentalAmountView;
      HlSingleLineView rentalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (rentalAmountView == null) {
        break missingId;
      }

      id = R.id.rentalConfirmView;
      HlSingleLineView rentalConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (rentalConfirmView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The cast throws ClassCastException
      // if the layout root is not an HlExpandableLayout.
      return new RentalVehicleOccurenceDisplayBinding((HlExpandableLayout) rootView,
          claimAmountView, coveredByOtherInsuranceView, descriptionView, diagnosisDescriptionView,
          driverView, drivingLicenseConfirmView, layoutDocuments, occurDateTimeView, placeView,
          policeReportContentView, rentalAmountView, rentalConfirmView);
    }
    // The integer ID left by the break is turned into its package:type/entry resource name, so the
    // message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
