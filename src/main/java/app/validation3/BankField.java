/*
 * Form field holding a bank choice, validated by BankValidator.
 */
package app.validation3;

import app.event.ValueBox;

import com.pelmero.hlinsurance.domain.info.Bank;

import kotlin.jvm.functions.Function1;

public final class BankField extends ValidatedField<ValueBox<Bank>, Boolean> {
    public BankField(ValueBox<Bank> value, Boolean initialValue) {
        super((ValueBox)value, initialValue, (Function1)BankValidator.INSTANCE);
    }
}
