/*
 * Binds the domestic helper data step of the order flow: a helper info form, an address form, a
 * switch field and an included product information section that gets its own nested binding.
 * inflate creates the view tree and delegates to bind. bind checks the three direct views, then
 * finds the included section's root and binds it with OrderStep3ProductInformationBinding before
 * building the result. All references are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DomesticHelperDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DomesticHelperInfoView domesticHelperInfoView;

  public final AddressInformationView addressInformationView;

  public final SwitchField switchField;

  /**
   * A nested binding rather than a view, so callers reach the included section's children through
   * it.
   */
  public final OrderStep3ProductInformationBinding productInfoView;

  private DomesticHelperDataBinding(LinearLayout rootView,
      DomesticHelperInfoView domesticHelperInfoView,
      AddressInformationView addressInformationView, SwitchField switchField,
      OrderStep3ProductInformationBinding productInfoView) {
    this.rootView = rootView;
    this.domesticHelperInfoView = domesticHelperInfoView;
    this.addressInformationView = addressInformationView;
    this.switchField = switchField;
    this.productInfoView = productInfoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DomesticHelperDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step3_domestic_helper_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DomesticHelperDataBinding bind(View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = com.hlinsurance.R.id.domestic_helper_info_form;
      DomesticHelperInfoView domesticHelperInfoView = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperInfoView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.domestic_helper_insured_address_form;
      AddressInformationView addressInformationView = ViewBindings.findChildViewById(rootView, id);
      if (addressInformationView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.same_as_mailing_address_button;
      SwitchField switchField = ViewBindings.findChildViewById(rootView, id);
      if (switchField == null) {
        break missingId;
      }

      // Uses the imported R, which is the same class as the fully qualified one above.
      id = R.id.vProductInfo;
      View vProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (vProductInfo == null) {
        break missingId;
      }
      // The nested bind runs only on the included subtree and is not inside any handler, so
      // whatever it throws for its own missing views leaves this method unchanged.
      OrderStep3ProductInformationBinding productInfoView = OrderStep3ProductInformationBinding.bind(vProductInfo);

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DomesticHelperDataBinding((LinearLayout) rootView, domesticHelperInfoView,
          addressInformationView, switchField, productInfoView);
    }
    // Reached only by a break, with id set to the first of the four lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
