/*
 * Binds an order summary block whose LinearLayout root contains six OrderUserInfoRow children:
 * bank, bank address, building age, insurance address, mortgage and underground. bind resolves
 * them in that order and returns a filled instance only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id. inflate creates the block from its layout and
 * funnels into the same bind check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

/**
 * All fields share one row type, so a view of another type under any of these ids throws
 * ClassCastException during bind rather than yielding null.
 */
public final class OrderInsuranceAddressRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderUserInfoRow bank;

  @NonNull
  public final OrderUserInfoRow bankAddress;

  @NonNull
  public final OrderUserInfoRow buildingAge;

  @NonNull
  public final OrderUserInfoRow insuranceAddress;

  @NonNull
  public final OrderUserInfoRow isMortgage;

  @NonNull
  public final OrderUserInfoRow underGround;

  private OrderInsuranceAddressRowBinding(@NonNull LinearLayout rootView,
      @NonNull OrderUserInfoRow bank, @NonNull OrderUserInfoRow bankAddress,
      @NonNull OrderUserInfoRow buildingAge, @NonNull OrderUserInfoRow insuranceAddress,
      @NonNull OrderUserInfoRow isMortgage, @NonNull OrderUserInfoRow underGround) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankAddress = bankAddress;
    this.buildingAge = buildingAge;
    this.insuranceAddress = insuranceAddress;
    this.isMortgage = isMortgage;
    this.underGround = underGround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInsuranceAddressRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Example: if building_age and under_ground are both absent, bank and bank_address succeed and
    // the third lookup fails. The exception names building_age, and under_ground is never checked.
    missingId: {
      id = R.id.bank;
      OrderUserInfoRow bank = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_address;
      OrderUserInfoRow bankAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.building_age;
      OrderUserInfoRow buildingAge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buildingAge == null) {
        break missingId;
      }

      id = R.id.insurance_address;
      OrderUserInfoRow insuranceAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddress == null) {
        break missingId;
      }

      id = R.id.is_mortgage;
      OrderUserInfoRow isMortgage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (isMortgage == null) {
        break missingId;
      }

      id = R.id.under_ground;
      OrderUserInfoRow underGround = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (underGround == null) {
        break missingId;
      }

      // The LinearLayout cast assumes rootView is the block's own root, not a parent or child of
      // it.
      return new OrderInsuranceAddressRowBinding((LinearLayout) rootView, bank, bankAddress,
          buildingAge, insuranceAddress, isMortgage, underGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderInsuranceAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the flag check below does it, which keeps
    // parent-derived layout parameters in both cases.
    View root = inflater.inflate(R.layout.view_order_step4_insurance_address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
