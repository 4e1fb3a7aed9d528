/*
 * Binds view_profile_promotion_item, whose content is inflated straight into a caller's container
 * rather than under a root of its own. inflateInto adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that container. bind finds the available date, voucher
 * code and voucher price text views in that order. It throws an exception naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Objects;

public final class ProfilePromotionItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was bound, not a view built by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView promotionAvailableDate;

  @NonNull
  public final LocalizedTextView promotionVoucherCode;

  @NonNull
  public final LocalizedTextView promotionVoucherPrice;

  private ProfilePromotionItemBinding(@NonNull View rootView,
      @NonNull LocalizedTextView promotionAvailableDate,
      @NonNull LocalizedTextView promotionVoucherCode,
      @NonNull LocalizedTextView promotionVoucherPrice) {
    this.rootView = rootView;
    this.promotionAvailableDate = promotionAvailableDate;
    this.promotionVoucherCode = promotionVoucherCode;
    this.promotionVoucherPrice = promotionVoucherPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * requireNonNull fails fast with the message "parent" before any inflation takes place.
   */
  @NonNull
  public static ProfilePromotionItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent, which is why bind then
    // searches parent.
    inflater.inflate(R.layout.view_profile_promotion_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilePromotionItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promotion_available_date;
      LocalizedTextView promotionAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (promotionAvailableDate == null) {
        break missingId;
      }

      id = R.id.promotion_voucher_code;
      LocalizedTextView promotionVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionVoucherCode == null) {
        break missingId;
      }

      id = R.id.promotion_voucher_price;
      LocalizedTextView promotionVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionVoucherPrice == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new ProfilePromotionItemBinding(rootView, promotionAvailableDate, promotionVoucherCode,
          promotionVoucherPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
