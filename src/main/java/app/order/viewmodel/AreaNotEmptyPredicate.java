/*
 * Yields true only when the given order options hold at least one area. SingleTravelOrderViewModel
 * attaches it to the order-options source of its destination index.
 */
package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AreaNotEmptyPredicate extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
    public static final AreaNotEmptyPredicate INSTANCE = new AreaNotEmptyPredicate();

    AreaNotEmptyPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(OrderOptions it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return !it.getAreas().isEmpty();
    }
}
