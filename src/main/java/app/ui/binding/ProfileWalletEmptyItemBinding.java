/*
 * Wraps a layout that exposes no child views, only its FrameLayout root, so binding reduces to a
 * null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

/**
 * A view binding class for the layout file 'view_profile_wallet_empty_item.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class ProfileWalletEmptyItemBinding implements ViewBinding {

  private ProfileWalletEmptyItemBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  private final FrameLayout rootLayout;

  @NonNull
  public static ProfileWalletEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWalletEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_wallet_empty_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWalletEmptyItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only NullPointerException
    // bind raises; its message names the parameter, not a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new ProfileWalletEmptyItemBinding((FrameLayout) rootView);
  }
}
