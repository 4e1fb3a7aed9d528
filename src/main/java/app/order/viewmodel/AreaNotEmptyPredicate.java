package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import rj.l_2;

import sj.t_2;

/**
 * Passes only when the order options contain at least one area.
 */
final class AreaNotEmptyPredicate extends t_2<Boolean> implements l_2<OrderOptions, Boolean> {
    public static final AreaNotEmptyPredicate INSTANCE = new AreaNotEmptyPredicate();

    AreaNotEmptyPredicate() {
        super(1);
    }

    @Override
    public final Boolean j(OrderOptions it) {
        sj.s_2.e(it, "it");
        return !it.getAreas().isEmpty();
    }
}
