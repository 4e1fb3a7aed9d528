/*
 * Selectable list row for entering a new card instead of a saved one. The constructor wires a row
 * click and two switch fields to three optional callbacks, sets labels, hint and input type, and
 * leaves the full-name field disabled. bind takes the selection state, the card-holder answer, the
 * name and the save-card flag from the caller, writes them into the fields and decides which
 * fields are visible. Values flow in through bind and out through the callbacks; apart from the
 * callbacks, the view keeps no fields of its own.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.wallets.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.event.ValueBox;

import app.ui.binding.ViewSelectWalletNewCardInternalBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectWalletNewCardView extends BindingLinearLayout<ViewSelectWalletNewCardInternalBinding> {
    /**
     * Each callback is optional; a null one makes the matching event a no-op.
     */
    private Function0<Unit> onClicked;
    private Function1<? super Boolean, Unit> onIsCardHolderChanged;
    private Function1<? super Boolean, Unit> onSaveCardChanged;

    public SelectWalletNewCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        SelectWalletNewCardView selectWalletNewCardView = this;
        // A click on the row that no child view consumes calls onClicked.
        setOnClickListener((view) -> handleClick(selectWalletNewCardView, view));

        SecureYesNoSwitchField isCardHolderField = getBinding().isCardHolder;

        isCardHolderField.setLabel(R.string.credit_credit_card_is_card_holder);

        // Forwards the yes/no switch's value to onIsCardHolderChanged, which is looked up on every
        // change so that a callback set after construction is still used.
        final class CardHolderListener extends Lambda implements Function1 {

            CardHolderListener() {
                super(1);
            }

            public final void onCheckedChanged(ValueBox<Boolean> valueBox) {
                Function1<Boolean, Unit> function1 = SelectWalletNewCardView.this.getOnIsCardHolderChanged();

                if (function1 != null) {
                    // A null box is forwarded as null rather than skipped.
                    function1.invoke(valueBox != null ? valueBox.getValue() : null);
                }
            }

            @Override
            public Object invoke(Object value) {
                onCheckedChanged((ValueBox<Boolean>) value);

                return Unit.INSTANCE;
            }
        }

        isCardHolderField.setOnCheckedChangedListener(new CardHolderListener());

        SecureInputField cardHolderFullNameField = getBinding().cardHolderFullName;

        cardHolderFullNameField.setLabel(R.string.credit_credit_card_full_name_title);
        cardHolderFullNameField.setHint(R.string.credit_credit_card_full_name_hint);
        cardHolderFullNameField.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // In this class the name field's text is only set by bind.
        cardHolderFullNameField.setEnabled(false);

        SecureSwitchField saveCardField = getBinding().saveCard;

        saveCardField.setLabel(R.string.credit_card_save_card_title);

        final class SaveCardListener extends Lambda implements Function1 {

            SaveCardListener() {
                super(1);
            }

            public final void onCheckedChanged(ValueBox<Boolean> valueBox) {
                // Unlike the card-holder listener, this one fails on a null box instead of
                // forwarding null.
                Intrinsics.checkNotNullParameter(valueBox, "it");
                Function1<Boolean, Unit> function1 = SelectWalletNewCardView.this.getOnSaveCardChanged();

                if (function1 != null) {
                    function1.invoke(valueBox.getValue());
                }
            }

            @Override
            public Object invoke(Object value) {
                onCheckedChanged((ValueBox<Boolean>) value);

                return Unit.INSTANCE;
            }
        }

        saveCardField.setOnCheckedChangedListener(new SaveCardListener());
    }

    public SelectWalletNewCardView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask drops the attribute set: mask 2 passes null, and any mask without that bit
        // passes it through.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    private static final void handleClick(SelectWalletNewCardView selectWalletNewCardView, View view) {
        Intrinsics.checkNotNullParameter(selectWalletNewCardView, "this$0");
        Function0<Unit> function0 = selectWalletNewCardView.onClicked;

        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void bind(boolean isSelected, Boolean isCardHolder, ValueBox<String> fullName, boolean saveCard) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        getBinding().newCardTick.setSelected(isSelected);

        SecureYesNoSwitchField isCardHolderField = getBinding().isCardHolder;

        // A null isCardHolder clears the switch's default instead of boxing null.
        isCardHolderField.setDefaultValue(isCardHolder != null ? new ValueBox<>(isCardHolder) : null);

        getBinding().cardHolderFullName.setText(fullName);
        // saveCard is a primitive boolean, so this switch never gets a null default, unlike the
        // card-holder switch.
        getBinding().saveCard.setDefaultValue(new ValueBox<>(saveCard));

        // The name and save-card fields are only shown for a selected new card held by the user
        if (isSelected) {
            getBinding().isCardHolder.setVisibility(View.VISIBLE);

            // When selected with isCardHolder TRUE, all three fields are shown and the method
            // returns early. When selected with FALSE or null, only the yes/no switch is shown.
            // When not selected, all three fields are hidden.
            if (Intrinsics.areEqual(isCardHolder, Boolean.TRUE)) {
                getBinding().cardHolderFullName.setVisibility(View.VISIBLE);
                getBinding().saveCard.setVisibility(View.VISIBLE);

                return;
            }
        } else {
            getBinding().isCardHolder.setVisibility(View.GONE);
        }

        // Reached in every case except selected-and-holder, so the name and save-card fields are
        // hidden whenever the early return is skipped.
        getBinding().cardHolderFullName.setVisibility(View.GONE);
        getBinding().saveCard.setVisibility(View.GONE);
    }

    @Override
    public ViewSelectWalletNewCardInternalBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated with attach set to true, so the layout's views are added under this view
        // directly.
        ViewSelectWalletNewCardInternalBinding inflate = ViewSelectWalletNewCardInternalBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    /**
     * The cast only narrows the stored wildcard type for callers; the same function object is
     * returned.
     */
    public final Function1<Boolean, Unit> getOnIsCardHolderChanged() {
        return (Function1<Boolean, Unit>) this.onIsCardHolderChanged;
    }

    public final Function1<Boolean, Unit> getOnSaveCardChanged() {
        return (Function1<Boolean, Unit>) this.onSaveCardChanged;
    }

    public final void setOnClicked(Function0<Unit> function0) {
        this.onClicked = function0;
    }

    public final void setOnIsCardHolderChanged(Function1<? super Boolean, Unit> function1) {
        this.onIsCardHolderChanged = function1;
    }

    public final void setOnSaveCardChanged(Function1<? super Boolean, Unit> function1) {
        this.onSaveCardChanged = function1;
    }
}
