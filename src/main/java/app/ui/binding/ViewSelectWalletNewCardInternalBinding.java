/*
 * Binds a layout with a LinearLayout root holding a SecureInputField for a card holder's full
 * name, a SecureYesNoSwitchField, a SecureSwitchField and an ImageView tick. bind looks up four
 * children whose resource IDs are named differently from the fields. It returns a binding only if
 * all four are found and otherwise throws with the first missing resource name.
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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;

public final class ViewSelectWalletNewCardInternalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.credit_card_card_holder_full_name; field names here do not match the
     * resource IDs, so search the layout by the ID, not by the field name.
     */
    @NonNull
    public final SecureInputField cardHolderFullName;

    @NonNull
    public final SecureYesNoSwitchField isCardHolder;

    @NonNull
    public final SecureSwitchField saveCard;

    /**
     * Bound from R.id.select_wallet_new_card_tick, the last of the four lookups.
     */
    @NonNull
    public final ImageView newCardTick;

    private ViewSelectWalletNewCardInternalBinding(@NonNull LinearLayout rootView,
            @NonNull SecureInputField cardHolderFullName, @NonNull SecureYesNoSwitchField isCardHolder,
            @NonNull SecureSwitchField saveCard, @NonNull ImageView newCardTick) {
        this.rootView = rootView;
        this.cardHolderFullName = cardHolderFullName;
        this.isCardHolder = isCardHolder;
        this.saveCard = saveCard;
        this.newCardTick = newCardTick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectWalletNewCardInternalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the inflated LinearLayout itself reaches bind; passing
        // true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_select_wallet_new_card_internal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectWalletNewCardInternalBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup drops out of this block with id still set to that lookup's ID;
        // for instance, a missing save-card switch leaves id at R.id.credit_card_save_card, and
        // the tick is never searched for.
        missingId: {
            id = R.id.credit_card_card_holder_full_name;
            SecureInputField cardHolderFullName = ViewBindings
                    .findChildViewById(rootView, R.id.credit_card_card_holder_full_name);
            if (cardHolderFullName != null) {
                id = R.id.credit_card_is_card_holder;
                SecureYesNoSwitchField isCardHolder = ViewBindings.findChildViewById(rootView,
                        R.id.credit_card_is_card_holder);
                if (isCardHolder != null) {
                    id = R.id.credit_card_save_card;
                    SecureSwitchField saveCard = ViewBindings.findChildViewById(rootView,
                            R.id.credit_card_save_card);
                    if (saveCard != null) {
                        id = R.id.select_wallet_new_card_tick;
                        ImageView newCardTick = ViewBindings.findChildViewById(rootView,
                                R.id.select_wallet_new_card_tick);
                        if (newCardTick != null) {
                            return new ViewSelectWalletNewCardInternalBinding((LinearLayout) rootView,
                                    cardHolderFullName, isCardHolder, saveCard, newCardTick);
                        }
                    }
                }
            }
        }
        // The message uses the resource name, so in the example above it mentions
        // credit_card_save_card, not saveCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
