package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gate condition for the address source. It holds only when the options contain local regions.
 */
final class InsuredOptionsNotEmpty extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
	public static final InsuredOptionsNotEmpty instance = new InsuredOptionsNotEmpty();

	InsuredOptionsNotEmpty() {
		super(1);
	}

	@Override
	public final Boolean invoke(OrderOptions it) {
		return !it.getLocalRegions().isEmpty();
	}
}
