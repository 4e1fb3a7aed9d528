/*
 * Binds the order voucher checkbox layout, a Checkbox and a discount price TextView, after
 * inflating it directly into the given parent. The binding's root is that parent rather than a new
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;

public final class VoucherCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Checkbox checkbox;

  @NonNull
  public final TextView discountPrice;

  private VoucherCheckboxBinding(@NonNull View rootView, @NonNull Checkbox checkbox,
      @NonNull TextView discountPrice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.discountPrice = discountPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException named for the parameter when parent is null, before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_order_voucher_checkbox, parent);
    // bind searches parent, into which the two-argument inflate has just added the layout's views.
    // getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static VoucherCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checkbox is looked up first, so when both views are absent only voucher_checkbox is
    // reported.
    missingId: {
      id = R.id.voucher_checkbox;
      Checkbox checkbox = ViewBindings.findChildViewById(rootView, R.id.voucher_checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.voucher_discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, R.id.voucher_discount_price);
      if (discountPrice == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new VoucherCheckboxBinding(rootView, checkbox, discountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
