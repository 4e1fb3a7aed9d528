/*
 * Accepts whenever the box reference itself is non-null. The Bank inside the box is never
 * examined.
 */
package app.validation3;

import app.event.ValueBox;

import com.pelmero.hlinsurance.domain.info.Bank;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BankValidator extends Lambda<Boolean> implements Function1<ValueBox<Bank>, Boolean> {
    public static final BankValidator INSTANCE = new BankValidator();

    BankValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<Bank> it) {
        return it != null;
    }
}
