/*
 * Inflates a layout directly into a caller's container and wraps that container as the root, with
 * no child views bound. inflate requires a non-null parent and attaches the layout contents to it.
 * It then calls bind on parent, so getRoot returns the caller's own view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hlinsurance.R;

import java.util.Objects;

public final class ProfileWalletHeaderInternalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  private ProfileWalletHeaderInternalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileWalletHeaderInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the layout contents to it. The
    // returned view is not needed because parent becomes the root.
    inflater.inflate(R.layout.view_profile_wallet_header_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileWalletHeaderInternalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any non-null view is accepted as the root.
    return new ProfileWalletHeaderInternalBinding(rootView);
  }
}
