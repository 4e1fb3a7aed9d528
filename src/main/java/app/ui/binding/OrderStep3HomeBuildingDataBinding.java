/*
 * Binds the home-building data step of an order form. The root is a LinearLayout holding an
 * address form, a mortgage form, a building-age number field, an underground yes/no picker, a
 * mailing-address switch and an included product-information section. The five widgets are looked
 * up directly. The included section is found as a plain View and handed to
 * OrderStep3ProductInformationBinding.bind, so callers reach its views through a nested binding
 * object.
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
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureNumberInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

public final class OrderStep3HomeBuildingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInformationView addressForm;

  @NonNull
  public final SecureNumberInputField buildingAgeField;

  @NonNull
  public final MortgageInfoView mortgageForm;

  @NonNull
  public final SecureYesNoPickerField underGroundField;

  @NonNull
  public final SwitchField mailingAddressToggle;

  /**
   * This field is a binding, not a view. Its views are reached through the nested object, for
   * example productInfo.getRoot().
   */
  @NonNull
  public final OrderStep3ProductInformationBinding productInfo;

  private OrderStep3HomeBuildingDataBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInformationView addressForm,
      @NonNull SecureNumberInputField buildingAgeField, @NonNull MortgageInfoView mortgageForm,
      @NonNull SecureYesNoPickerField underGroundField, @NonNull SwitchField mailingAddressToggle,
      @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.buildingAgeField = buildingAgeField;
    this.mortgageForm = mortgageForm;
    this.underGroundField = underGroundField;
    this.mailingAddressToggle = mailingAddressToggle;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3HomeBuildingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root, which bind expects. parent is
    // used only to derive layout params.
    View root = inflater.inflate(R.layout.fragment_order_step3_home_building_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind, so it
      // stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep3HomeBuildingDataBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks to the throw with id naming that view. For
    // example, if home_building_mortgage_form is missing, address_form and
    // home_building_building_age_field have already passed, and the under-ground, mailing and
    // product-info lookups are skipped.
    missingId: {
      id = R.id.address_form;
      AddressInformationView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.home_building_building_age_field;
      SecureNumberInputField buildingAgeField = ViewBindings.findChildViewById(rootView, id);
      if (buildingAgeField == null) {
        break missingId;
      }

      id = R.id.home_building_mortgage_form;
      MortgageInfoView mortgageForm = ViewBindings.findChildViewById(rootView, id);
      if (mortgageForm == null) {
        break missingId;
      }

      id = R.id.home_building_under_ground_field;
      SecureYesNoPickerField underGroundField = ViewBindings.findChildViewById(rootView, id);
      if (underGroundField == null) {
        break missingId;
      }

      // The field name and the id differ here. bind uses the id same_as_mailing_address_button, so
      // that is the name the layout must declare.
      id = R.id.same_as_mailing_address_button;
      SwitchField mailingAddressToggle = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressToggle == null) {
        break missingId;
      }

      id = R.id.vProductInfo;
      // This is fetched as a plain View because its internal structure is resolved by the nested
      // binding class, not here.
      View productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }
      // The nested bind runs only after this view is confirmed non-null and all five earlier
      // lookups have succeeded. Its result replaces the raw view in the constructor call.
      OrderStep3ProductInformationBinding binding_productInfo = OrderStep3ProductInformationBinding.bind(productInfo);

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException for
      // any other type.
      return new OrderStep3HomeBuildingDataBinding((LinearLayout) rootView, addressForm,
          buildingAgeField, mortgageForm, underGroundField, mailingAddressToggle,
          binding_productInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
