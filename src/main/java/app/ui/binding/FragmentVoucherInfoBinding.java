/*
 * Binds a ConstraintLayout-rooted layout of seven child views: an image view, an inner
 * LinearLayout, several text views and a bare View. inflate creates the tree, and bind looks up
 * the seven ids in order. It builds the binding when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class FragmentVoucherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * An inner LinearLayout, distinct from the ConstraintLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LocalizedTextView tvVoucherAvailable;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final LocalizedTextView tvVoucherValidDate;

  /**
   * Typed only as View, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View vBackground;

  /**
   * Private so only bind builds it, after each of the seven lookups returned a view.
   */
  private FragmentVoucherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout llRoot, @NonNull TextView tvTitle,
      @NonNull LocalizedTextView tvVoucherAvailable, @NonNull TextView tvVoucherCode,
      @NonNull LocalizedTextView tvVoucherValidDate, @NonNull View vBackground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherValidDate = tvVoucherValidDate;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required when attachToParent is true, because addView is called on it without a null
   * check.
   */
  @NonNull
  public static FragmentVoucherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_voucher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Lookups run from btnClose first to vBackground last. If llRoot alone is missing, id is
    // R.id.llRoot when the block is left, after only one successful lookup.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherAvailable;
      LocalizedTextView tvVoucherAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAvailable == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherValidDate;
      LocalizedTextView tvVoucherValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValidDate == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. tvTitle and
      // tvVoucherCode share the TextView type, so swapping them here would compile yet point each
      // field at the other view.
      return new FragmentVoucherInfoBinding((ConstraintLayout) rootView, btnClose, llRoot, tvTitle,
          tvVoucherAvailable, tvVoucherCode, tvVoucherValidDate, vBackground);
    }
    // id holds the failed lookup; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
