package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gate condition for the insured age source. It holds only when the options contain mortgage banks.
 */
final class LoanOptionsNotEmpty extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
	public static final LoanOptionsNotEmpty instance = new LoanOptionsNotEmpty();

	LoanOptionsNotEmpty() {
		super(1);
	}

	@Override
	public final Boolean invoke(OrderOptions it) {
		return !it.getMortgageBanks().isEmpty();
	}
}
