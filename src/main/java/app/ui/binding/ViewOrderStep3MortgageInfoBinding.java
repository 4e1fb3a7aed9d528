/*
 * Binds R.layout.view_order_step3_mortgage_info to seven typed fields: a bank address form, a bank
 * picker field, a joint insured number picker, two yes/no picker fields, a mortgage remark and a
 * joint owners caption. inflate creates the LinearLayout root unattached, adds it when asked and
 * passes it to bind. bind resolves the children in declaration order. It either returns a complete
 * binding or throws naming the first missing id, so callers never see a binding with a null field.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureNumberPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;

public final class ViewOrderStep3MortgageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInformationView bankAddressForm;

  @NonNull
  public final SecurePickerField bankField;

  @NonNull
  public final SecureNumberPicker jointInsuredNumberPicker;

  /**
   * jointPropertyField and mortgagePropertyField share the SecureYesNoPickerField type, so only
   * their ids tell them apart.
   */
  @NonNull
  public final SecureYesNoPickerField jointPropertyField;

  @NonNull
  public final SecureYesNoPickerField mortgagePropertyField;

  @NonNull
  public final LocalizedTextView mortgageRemark;

  /**
   * Its id, order_step3_mortgage_info_joint_owners_picker_caption, is longer than the field name;
   * bind maps one to the other.
   */
  @NonNull
  public final LocalizedTextView jointOwnersPickerCaption;

  private ViewOrderStep3MortgageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInformationView bankAddressForm, @NonNull SecurePickerField bankField,
      @NonNull SecureNumberPicker jointInsuredNumberPicker,
      @NonNull SecureYesNoPickerField jointPropertyField,
      @NonNull SecureYesNoPickerField mortgagePropertyField,
      @NonNull LocalizedTextView mortgageRemark,
      @NonNull LocalizedTextView jointOwnersPickerCaption) {
    this.rootView = rootView;
    this.bankAddressForm = bankAddressForm;
    this.bankField = bankField;
    this.jointInsuredNumberPicker = jointInsuredNumberPicker;
    this.jointPropertyField = jointPropertyField;
    this.mortgagePropertyField = mortgagePropertyField;
    this.mortgageRemark = mortgageRemark;
    this.jointOwnersPickerCaption = jointOwnersPickerCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStep3MortgageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root, not the parent. addView then attaches it if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_step3_mortgage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStep3MortgageInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found. If the bank
    // field and mortgage remark are both absent, bank_field comes second and is the one reported.
    int id;
    missingId: {
      id = R.id.bank_address_form;
      // The lookup's generic return is assigned to AddressInformationView, so a different class
      // under bank_address_form fails with ClassCastException.
      AddressInformationView bankAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressForm == null) {
        break missingId;
      }

      id = R.id.bank_field;
      SecurePickerField bankField = ViewBindings.findChildViewById(rootView, id);
      if (bankField == null) {
        break missingId;
      }

      id = R.id.joint_insured_number_picker;
      SecureNumberPicker jointInsuredNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (jointInsuredNumberPicker == null) {
        break missingId;
      }

      id = R.id.joint_property_field;
      SecureYesNoPickerField jointPropertyField = ViewBindings.findChildViewById(rootView, id);
      if (jointPropertyField == null) {
        break missingId;
      }

      id = R.id.mortgage_property_field;
      SecureYesNoPickerField mortgagePropertyField = ViewBindings.findChildViewById(rootView, id);
      if (mortgagePropertyField == null) {
        break missingId;
      }

      id = R.id.mortgage_remark;
      LocalizedTextView mortgageRemark = ViewBindings.findChildViewById(rootView, id);
      if (mortgageRemark == null) {
        break missingId;
      }

      id = R.id.order_step3_mortgage_info_joint_owners_picker_caption;
      LocalizedTextView jointOwnersPickerCaption = ViewBindings.findChildViewById(rootView, id);
      if (jointOwnersPickerCaption == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ViewOrderStep3MortgageInfoBinding((LinearLayout) rootView, bankAddressForm,
          bankField, jointInsuredNumberPicker, jointPropertyField, mortgagePropertyField,
          mortgageRemark, jointOwnersPickerCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
