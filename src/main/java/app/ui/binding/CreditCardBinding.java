/*
 * Binds the fragment_credit_card layout: a LinearLayout root holding eleven card-entry views. They
 * include secure input, picker and switch fields, a year-month picker, a pay button and a
 * NestedScrollView. inflate creates the tree and forwards its root to bind. bind resolves each
 * view in a fixed order and returns a binding only when all eleven are found; otherwise it throws
 * NullPointerException naming the first missing id. The fields are public and final and filled
 * once by the private constructor, so holders read the views directly without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.payment.YearMonthPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each view id here carries a credit_card_ prefix that the field name drops; this field comes
     * from R.id.credit_card_bank.
     */
    @NonNull
    public final SecurePickerField bank;

    @NonNull
    public final SecureInputField cardHolderFullName;

    @NonNull
    public final SecureInputField cardNumber;

    @NonNull
    public final SecureInputField email;

    @NonNull
    public final SecureYesNoSwitchField isCardHolder;

    @NonNull
    public final SecureInputField name;

    /**
     * Found under R.id.credit_card_pay, not an id built from the field name.
     */
    @NonNull
    public final LocalizedButton payButton;

    @NonNull
    public final SecureSwitchField saveCard;

    /**
     * An androidx NestedScrollView found under R.id.credit_card_scroll_view. It is a child of the
     * root, not the root itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SecureInputField surname;

    @NonNull
    public final YearMonthPicker yearMonthPicker;

    /**
     * Called only from bind once all eleven lookups have succeeded. Seven parameters are of just
     * two types, SecureInputField and NestedScrollView-free text fields, so the argument order in
     * bind must line up with this list exactly or views land in the wrong fields without a compile
     * error.
     */
    private CreditCardBinding(@NonNull LinearLayout rootView, @NonNull SecurePickerField bank,
            @NonNull SecureInputField cardHolderFullName, @NonNull SecureInputField cardNumber,
            @NonNull SecureInputField email, @NonNull SecureYesNoSwitchField isCardHolder,
            @NonNull SecureInputField name, @NonNull LocalizedButton payButton,
            @NonNull SecureSwitchField saveCard, @NonNull NestedScrollView scrollView,
            @NonNull SecureInputField surname, @NonNull YearMonthPicker yearMonthPicker) {
        this.rootView = rootView;
        this.bank = bank;
        this.cardHolderFullName = cardHolderFullName;
        this.cardNumber = cardNumber;
        this.email = email;
        this.isCardHolder = isCardHolder;
        this.name = name;
        this.payButton = payButton;
        this.saveCard = saveCard;
        this.scrollView = scrollView;
        this.surname = surname;
        this.yearMonthPicker = yearMonthPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attach false, the inflater returns the
        // layout root, which bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
        if (attachToParent) {
            // Manual attach; a true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditCardBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, skipping the return so control reaches the
        // throw with id set to the failed lookup.
        missingId: {
            id = R.id.credit_card_bank;
            SecurePickerField bank = ViewBindings.findChildViewById(rootView, id);
            if (bank == null) {
                break missingId;
            }

            id = R.id.credit_card_card_holder_full_name;
            // The declared type decides what the lookup must yield. A view with this id that is
            // not a SecureInputField fails with ClassCastException, not null.
            SecureInputField cardHolderFullName = ViewBindings.findChildViewById(rootView, id);
            if (cardHolderFullName == null) {
                break missingId;
            }

            id = R.id.credit_card_card_number;
            SecureInputField cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.credit_card_email;
            SecureInputField email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.credit_card_is_card_holder;
            SecureYesNoSwitchField isCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (isCardHolder == null) {
                break missingId;
            }

            id = R.id.credit_card_name;
            SecureInputField name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.credit_card_pay;
            LocalizedButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.credit_card_save_card;
            SecureSwitchField saveCard = ViewBindings.findChildViewById(rootView, id);
            if (saveCard == null) {
                break missingId;
            }

            id = R.id.credit_card_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.credit_card_surname;
            SecureInputField surname = ViewBindings.findChildViewById(rootView, id);
            if (surname == null) {
                break missingId;
            }

            id = R.id.credit_card_year_month;
            YearMonthPicker yearMonthPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearMonthPicker == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CreditCardBinding((LinearLayout) rootView, bank, cardHolderFullName,
                    cardNumber, email, isCardHolder, name, payButton, saveCard, scrollView, surname,
                    yearMonthPicker);
        }
        // Lookups stop at the first null. If credit_card_email and credit_card_pay are both
        // absent, only the email id is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
