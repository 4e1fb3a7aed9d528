/*
 * Binds the voucher item views (code, date, price, types) after inflating their layout directly
 * into a parent the caller supplies. inflateIntoParent always attaches the content and then binds
 * the parent itself, so getRoot returns that parent, not a view created here. bind searches below
 * the given view for the four ids in order and throws with the first missing id's name.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ProfileVoucherItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind was given, including the caller's
   * container; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView itemCodeView;

  @NonNull
  public final LocalizedTextView itemDateView;

  @NonNull
  public final LocalizedTextView itemPriceView;

  @NonNull
  public final TextView itemTypesView;

  private ProfileVoucherItemBinding(@NonNull View rootView,
      @NonNull LocalizedTextView itemCodeView, @NonNull LocalizedTextView itemDateView,
      @NonNull LocalizedTextView itemPriceView, @NonNull TextView itemTypesView) {
    this.rootView = rootView;
    this.itemCodeView = itemCodeView;
    this.itemDateView = itemDateView;
    this.itemPriceView = itemPriceView;
    this.itemTypesView = itemTypesView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVoucherItemBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the inflated children are attached to it and it becomes both the
    // search root and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent. The lookups therefore run
    // inside parent rather than inside a separately returned view.
    inflater.inflate(R.layout.view_profile_voucher_item_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileVoucherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_voucher_item_code;
      LocalizedTextView itemCodeView = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeView == null) {
        break missingId;
      }

      id = R.id.profile_voucher_item_date;
      LocalizedTextView itemDateView = ViewBindings.findChildViewById(rootView, id);
      if (itemDateView == null) {
        break missingId;
      }

      id = R.id.profile_voucher_item_price;
      LocalizedTextView itemPriceView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceView == null) {
        break missingId;
      }

      id = R.id.profile_voucher_item_types;
      // The result is cast to TextView on assignment, so a view with this id but a non-TextView
      // class throws ClassCastException instead of reaching the error path.
      TextView itemTypesView = ViewBindings.findChildViewById(rootView, id);
      if (itemTypesView == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type is accepted as the root.
      return new ProfileVoucherItemBinding(rootView, itemCodeView, itemDateView, itemPriceView,
          itemTypesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
