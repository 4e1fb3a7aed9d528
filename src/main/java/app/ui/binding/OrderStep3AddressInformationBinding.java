/*
 * Binds the address block of a three-step order form: a title, an error text, free-text fields and
 * two pickers inside a LinearLayout root. inflate creates the block, attaches it if asked, and
 * calls bind. bind resolves each child by ID in a fixed order and throws NullPointerException
 * naming the first one not found. The object only exposes references; reading, validating and
 * showing errors happen through these fields elsewhere.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePicker;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

/**
 * A view binding class for the layout file 'view_order_step3_address_information.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class OrderStep3AddressInformationBinding implements ViewBinding {
  @NonNull
  public final LocalizedTextView addressInfoFormTitle;

  @NonNull
  public final SecureTextField addressViewBlockField;

  /**
   * A text view like the title, yet just as required: bind fails if the layout has no
   * address_view_error, even when no error is shown.
   */
  @NonNull
  public final LocalizedTextView addressViewError;

  @NonNull
  public final SecureTextField addressViewFlatField;

  @NonNull
  public final SecureTextField addressViewFloorField;

  /**
   * Bound from R.id.area_field, not from an ID that matches the field name; districtPicker and
   * R.id.district_field follow the same pattern.
   */
  @NonNull
  public final SecurePicker areaPicker;

  @NonNull
  public final SecureTextField buildingField;

  @NonNull
  public final SecurePicker districtPicker;

  @NonNull
  public final SecureTextField estateStreetField;

  /**
   * Parameter order must match bind's argument order. Five parameters share the type
   * SecureTextField, so swapping two of them compiles and silently misbinds the fields.
   */
  private OrderStep3AddressInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView addressInfoFormTitle,
      @NonNull SecureTextField addressViewBlockField,
      @NonNull LocalizedTextView addressViewError,
      @NonNull SecureTextField addressViewFlatField,
      @NonNull SecureTextField addressViewFloorField,
      @NonNull SecurePicker areaPicker,
      @NonNull SecureTextField buildingField,
      @NonNull SecurePicker districtPicker,
      @NonNull SecureTextField estateStreetField) {
    this.rootLayout = rootView;
    this.addressInfoFormTitle = addressInfoFormTitle;
    this.addressViewBlockField = addressViewBlockField;
    this.addressViewError = addressViewError;
    this.addressViewFlatField = addressViewFlatField;
    this.addressViewFloorField = addressViewFloorField;
    this.areaPicker = areaPicker;
    this.buildingField = buildingField;
    this.districtPicker = districtPicker;
    this.estateStreetField = estateStreetField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Holds the same view that bind received, which getRoot returns unchanged.
   */
  private final LinearLayout rootLayout;

  @NonNull
  public static OrderStep3AddressInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets parent supply layout parameters without
    // attaching the view yet.
    View root = inflater.inflate(R.layout.view_order_step3_address_information, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep3AddressInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so the first missing ID in this sequence is the one reported,
      // even if later ones are also absent.
      id = R.id.address_info_form_title;
      LocalizedTextView addressInfoFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoFormTitle == null) {
        break missingId;
      }

      id = R.id.address_view_block_field;
      SecureTextField addressViewBlockField = ViewBindings.findChildViewById(rootView, id);
      if (addressViewBlockField == null) {
        break missingId;
      }

      id = R.id.address_view_error;
      LocalizedTextView addressViewError = ViewBindings.findChildViewById(rootView, id);
      if (addressViewError == null) {
        break missingId;
      }

      id = R.id.address_view_flat_field;
      SecureTextField addressViewFlatField = ViewBindings.findChildViewById(rootView, id);
      if (addressViewFlatField == null) {
        break missingId;
      }

      id = R.id.address_view_floor_field;
      SecureTextField addressViewFloorField = ViewBindings.findChildViewById(rootView, id);
      if (addressViewFloorField == null) {
        break missingId;
      }

      // The ID says field while the variable and its type say picker; findChildViewById checks the
      // type only at this assignment, through ClassCastException.
      id = R.id.area_field;
      SecurePicker areaPicker = ViewBindings.findChildViewById(rootView, id);
      if (areaPicker == null) {
        break missingId;
      }

      id = R.id.building_field;
      SecureTextField buildingField = ViewBindings.findChildViewById(rootView, id);
      if (buildingField == null) {
        break missingId;
      }

      // As with the area picker, an ID that names a view other than a SecurePicker fails here with
      // ClassCastException rather than the missing-view message.
      id = R.id.district_field;
      SecurePicker districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.estate_street_field;
      SecureTextField estateStreetField = ViewBindings.findChildViewById(rootView, id);
      if (estateStreetField == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new OrderStep3AddressInformationBinding((LinearLayout) rootView, addressInfoFormTitle,
          addressViewBlockField, addressViewError, addressViewFlatField, addressViewFloorField,
          areaPicker, buildingField, districtPicker, estateStreetField);
    }
    // id holds the ID of the lookup that broke out of the block, so the message names the missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
