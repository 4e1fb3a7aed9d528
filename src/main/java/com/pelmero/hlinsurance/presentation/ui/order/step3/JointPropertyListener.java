/*
 * Reacts to a yes/no answer about joint property. It clears the field's error and shows or hides
 * the joint number picker. It then stores new mortgage data whose third field is 1 or 0, and
 * finally hands the stored data to the owner's mortgage data listener if one is set.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;

import app.event.ValueBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JointPropertyListener extends Lambda<Unit> implements Function1<ValueBox<Boolean>, Unit> {
    final SecureYesNoPickerField field;
    final MortgageInfoView owner;

    JointPropertyListener(SecureYesNoPickerField field, MortgageInfoView owner) {
        super(1);
        this.field = field;
        this.owner = owner;
    }

    public final void handle(ValueBox<Boolean> it) {
        // Clears any earlier error on the picker once a value arrives.
        this.field.setError(0);
        MortgageInfoView view = this.owner;
        Intrinsics.checkNotNull(it);
        MortgageInfoView.showJointNumberPicker(view, it.getValue());
        ValueBox<MortgageInfoView.MortgageData> current = MortgageInfoView.mortgageDataOf(view);
        ValueBox<MortgageInfoView.MortgageData> updated;
        // With no stored data, nothing is built and null is stored, so the listener then receives
        // null.
        if (current != null) {
            ValueBox<MortgageInfoView.MortgageData> latest = MortgageInfoView.mortgageDataOf(this.owner);
            Intrinsics.checkNotNull(latest);
            // The copy keeps the first two fields of the latest data and sets the third from the
            // answer: yes gives 1, no gives 0.
            updated = current.with(MortgageInfoView.MortgageData.copy$default(latest.getValue(), null, null,
                    it.getValue() ? new ValueBox<Integer>(1) : new ValueBox<Integer>(0), 3, null));
        } else {
            updated = null;
        }

        MortgageInfoView.storeMortgageData(view, updated);
        Function1<? super ValueBox<MortgageInfoView.MortgageData>, Unit> listener = MortgageInfoView.mortgageDataListenerOf(this.owner);
        if (listener != null) {
            listener.invoke(MortgageInfoView.mortgageDataOf(this.owner));
        }
    }

    @Override
    public Unit invoke(ValueBox<Boolean> it) {
        // Function1 callers reach handle through here; Unit.INSTANCE is the required return.
        this.handle(it);
        return Unit.INSTANCE;
    }
}
