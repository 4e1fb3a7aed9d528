package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import rj.l_2;

import sj.t_2;

/**
 * Passes order options on only when they contain at least one option item.
 */
final class NonEmptyOptionsFilter extends t_2<Boolean> implements l_2<OrderOptions, Boolean> {
    public static final NonEmptyOptionsFilter instance = new NonEmptyOptionsFilter();

    NonEmptyOptionsFilter() {
        super(1);
    }

    @Override
    public final Boolean j(OrderOptions it) {
        boolean bl;
        sj.s_2.e(it, "it");
        if (!it.getOptionItems().isEmpty()) {
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }
}
