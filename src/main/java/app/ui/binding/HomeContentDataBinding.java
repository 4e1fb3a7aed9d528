/*
 * Binds the home-contents order form layout to typed fields. bind searches the root's descendants
 * for five required ids in a fixed order, stops at the first one that is absent and throws with
 * its resource name. On success it builds the instance with the root cast to LinearLayout. The
 * included product-info view is wrapped in its own nested binding. The one-argument inflate
 * delegates to the three-argument form with no parent.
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
import com.pelmero.hlinsurance.presentation.ui.widget.SecureNumberInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

public final class HomeContentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInformationView addressForm;

  @NonNull
  public final SecureNumberInputField homeContentBuildingAgeField;

  @NonNull
  public final SecureYesNoPickerField homeContentUnderGroundField;

  @NonNull
  public final SwitchField sameAsMailingAddressButton;

  /**
   * Holds a binding object rather than a view, so the included layout's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final OrderStep3ProductInformationBinding productInfo;

  private HomeContentDataBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInformationView addressForm,
      @NonNull SecureNumberInputField homeContentBuildingAgeField,
      @NonNull SecureYesNoPickerField homeContentUnderGroundField,
      @NonNull SwitchField sameAsMailingAddressButton,
      @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.homeContentBuildingAgeField = homeContentBuildingAgeField;
    this.homeContentUnderGroundField = homeContentUnderGroundField;
    this.sameAsMailingAddressButton = sameAsMailingAddressButton;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below, so bind always receives
    // the layout root itself rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_step3_home_content_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and leaves id set to the view that was not
    // found. Only a full set of views reaches the return.
    missingId: {
      id = R.id.address_form;
      AddressInformationView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.home_content_building_age_field;
      SecureNumberInputField homeContentBuildingAgeField = ViewBindings.findChildViewById(rootView, id);
      if (homeContentBuildingAgeField == null) {
        break missingId;
      }

      id = R.id.home_content_under_ground_field;
      SecureYesNoPickerField homeContentUnderGroundField = ViewBindings.findChildViewById(rootView, id);
      if (homeContentUnderGroundField == null) {
        break missingId;
      }

      id = R.id.same_as_mailing_address_button;
      SwitchField sameAsMailingAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (sameAsMailingAddressButton == null) {
        break missingId;
      }

      id = R.id.vProductInfo;
      // Looked up as a plain View because the include is handed to the nested binding's bind
      // rather than stored directly.
      View vProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (vProductInfo == null) {
        break missingId;
      }
      OrderStep3ProductInformationBinding productInfo = OrderStep3ProductInformationBinding.bind(vProductInfo);

      return new HomeContentDataBinding((LinearLayout) rootView, addressForm,
          homeContentBuildingAgeField, homeContentUnderGroundField, sameAsMailingAddressButton,
          productInfo);
    }
    // Example: if same_as_mailing_address_button is absent, id still holds that id and the message
    // names it in package:id/entry form. vProductInfo is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
