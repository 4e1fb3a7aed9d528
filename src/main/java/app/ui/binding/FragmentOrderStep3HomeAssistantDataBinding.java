/*
 * Gives typed references to an order step screen with a LinearLayout root. It holds an address
 * form, a same-as-mailing-address switch field and a product information section. The product
 * section is exposed as its own binding, OrderStep3ProductInformationBinding, instead of a single
 * view. bind resolves the two direct children, then finds the section's root view and binds it
 * through that class. A missing direct child makes bind throw with its resource name.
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
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

public final class FragmentOrderStep3HomeAssistantDataBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AddressInformationView addressForm;

  @NonNull public final SwitchField sameAsMailingAddressSwitch;

  /**
   * A nested binding rather than a view, so callers reach the section's children through this
   * object.
   */
  @NonNull public final OrderStep3ProductInformationBinding productInfo;

  private FragmentOrderStep3HomeAssistantDataBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInformationView addressForm,
      @NonNull SwitchField sameAsMailingAddressSwitch,
      @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.sameAsMailingAddressSwitch = sameAsMailingAddressSwitch;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStep3HomeAssistantDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step3_home_assistant_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStep3HomeAssistantDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.address_form;
      AddressInformationView addressForm = ViewBindings.findChildViewById(rootView, R.id.address_form);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.same_as_mailing_address_button;
      // The field is called a switch, but its id, same_as_mailing_address_button, names a button;
      // the lookup uses the id as it stands.
      SwitchField sameAsMailingAddressSwitch = ViewBindings.findChildViewById(rootView, R.id.same_as_mailing_address_button);
      if (sameAsMailingAddressSwitch == null) {
        break missingId;
      }

      id = R.id.vProductInfo;
      // Found as plain View because it is only the root handed to the nested binding's bind.
      View productInfo = ViewBindings.findChildViewById(rootView, R.id.vProductInfo);
      if (productInfo == null) {
        break missingId;
      }
      // Binding the section is left to OrderStep3ProductInformationBinding.bind, so any checks on
      // the section's own children happen in that class rather than here.
      OrderStep3ProductInformationBinding binding_productInfo = OrderStep3ProductInformationBinding.bind(productInfo);

      // The cast relies on the layout root being a LinearLayout.
      return new FragmentOrderStep3HomeAssistantDataBinding((LinearLayout) rootView, addressForm,
          sameAsMailingAddressSwitch, binding_productInfo);
    }
    // Reached only when one of the three direct lookups returned null; id still holds that
    // lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
