/*
 * Binds a layout rooted at a FrameLayout that holds one LocalizedTextView and three ImageViews.
 * inflate creates the tree from the layout resource, optionally attaches it to parent, and hands
 * it to bind. bind resolves the four children by id in a fixed order and builds the binding only
 * when all are present. The three ImageViews share a type, so each one's role comes only from the
 * id it was found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectWalletItemBinding implements ViewBinding {
  /**
   * A FrameLayout, so getRoot returns it with that type; bind's cast below requires the layout's
   * root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedTextView bankAndNumberText;

  @NonNull
  public final ImageView walletItemMaster;

  @NonNull
  public final ImageView walletItemTick;

  @NonNull
  public final ImageView walletItemVisa;

  private SelectWalletItemBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedTextView bankAndNumberText, @NonNull ImageView walletItemMaster,
      @NonNull ImageView walletItemTick, @NonNull ImageView walletItemVisa) {
    this.rootView = rootView;
    this.bankAndNumberText = bankAndNumberText;
    this.walletItemMaster = walletItemMaster;
    this.walletItemTick = walletItemTick;
    this.walletItemVisa = walletItemVisa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment waits for the explicit addView; passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_select_wallet_item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWalletItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.select_wallet_bank_and_number;
      LocalizedTextView bankAndNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bankAndNumberText == null) {
        break missingId;
      }

      id = R.id.select_wallet_item_master;
      ImageView walletItemMaster = ViewBindings.findChildViewById(rootView, id);
      if (walletItemMaster == null) {
        break missingId;
      }

      id = R.id.select_wallet_item_tick;
      ImageView walletItemTick = ViewBindings.findChildViewById(rootView, id);
      if (walletItemTick == null) {
        break missingId;
      }

      id = R.id.select_wallet_item_visa;
      ImageView walletItemVisa = ViewBindings.findChildViewById(rootView, id);
      if (walletItemVisa == null) {
        break missingId;
      }

      // walletItemMaster, walletItemTick and walletItemVisa are all ImageViews, so only the
      // argument order ties each to its id. Reordering them would compile and bind the wrong
      // image.
      return new SelectWalletItemBinding((FrameLayout) rootView, bankAndNumberText,
          walletItemMaster, walletItemTick, walletItemVisa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
