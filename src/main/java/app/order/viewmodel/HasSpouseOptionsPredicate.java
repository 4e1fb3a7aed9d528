package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Enables the spouse form only when the order options contain at least one occupation. A null options
 * value is not handled.
 */
final class HasSpouseOptionsPredicate extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
    public static final HasSpouseOptionsPredicate INSTANCE = new HasSpouseOptionsPredicate();

    HasSpouseOptionsPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(OrderOptions it) {
        return !it.getOccupations().isEmpty();
    }
}
