/*
 * Wraps the view_profile_voucher_item layout, whose root is itself a ProfileVoucherItemView and
 * which exposes no child fields. Either inflate overload leads to bind, which only checks the root
 * for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.ProfileVoucherItemView;

/**
 * <p>This class contains references to the views in view_profile_voucher_item.xml.
 */
public final class ViewProfileVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ProfileVoucherItemView rootView;

  private ViewProfileVoucherItemBinding(@NonNull ProfileVoucherItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileVoucherItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the attach step can never hit a null parent.
   */
  @NonNull
  public static ViewProfileVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileVoucherItemBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView"; there are no child lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ViewProfileVoucherItemBinding((ProfileVoucherItemView) rootView);
  }
}
