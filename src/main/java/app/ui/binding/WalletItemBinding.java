/*
 * Binds a wallet list entry rooted at a MaterialCardView, exposing a bank-and-number label, a
 * content LinearLayout and two icon ImageViews. bind finds the four children by id in a fixed
 * order. It returns the binding when all four exist and otherwise throws with the first missing
 * id's name. inflate builds the entry and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LocalizedTextView bankAndNumber;

  @NonNull
  public final LinearLayout content;

  /**
   * masterIcon and visaIcon are both required to exist. bind does not pick between them, so
   * showing one over the other is left to the code that uses the binding.
   */
  @NonNull
  public final ImageView masterIcon;

  @NonNull
  public final ImageView visaIcon;

  private WalletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LocalizedTextView bankAndNumber, @NonNull LinearLayout content,
      @NonNull ImageView masterIcon, @NonNull ImageView visaIcon) {
    this.rootView = rootView;
    this.bankAndNumber = bankAndNumber;
    this.content = content;
    this.masterIcon = masterIcon;
    this.visaIcon = visaIcon;
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.profile_wallet_item_bank_and_number;
      LocalizedTextView bankAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAndNumber == null) {
        break missingId;
      }

      id = R.id.profile_wallet_item_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.profile_wallet_item_master;
      ImageView masterIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterIcon == null) {
        break missingId;
      }

      id = R.id.profile_wallet_item_visa;
      ImageView visaIcon = ViewBindings.findChildViewById(rootView, id);
      if (visaIcon == null) {
        break missingId;
      }

      // The card root is cast, not searched. A root of a different class fails here with a
      // ClassCastException.
      return new WalletItemBinding((MaterialCardView) rootView, bankAndNumber, content, masterIcon,
          visaIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the card itself, which the cast
    // in bind relies on. Attaching during inflate would return parent instead.
    View root = inflater.inflate(R.layout.view_profile_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
