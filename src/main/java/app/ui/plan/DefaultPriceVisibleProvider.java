/*
 * Singleton default for the fragment's price-visibility provider: it reports prices as visible
 * until setPriceVisible installs another provider.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultPriceVisibleProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final DefaultPriceVisibleProvider INSTANCE = new DefaultPriceVisibleProvider();

    DefaultPriceVisibleProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
