package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Passes order options on only when they contain at least one local region (for the address).
 */
final class NonEmptyOptionsFilter extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
    public static final NonEmptyOptionsFilter instance = new NonEmptyOptionsFilter();

    NonEmptyOptionsFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(OrderOptions it) {
        boolean bl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (!it.getLocalRegions().isEmpty()) {
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }
}
