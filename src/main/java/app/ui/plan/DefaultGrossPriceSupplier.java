/*
 * Singleton default for the fragment's secondary gross price: it returns fixed placeholder text
 * until setSecondaryGrossPrice installs another provider.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultGrossPriceSupplier extends Lambda<String> implements Function0<String> {
    public static final DefaultGrossPriceSupplier INSTANCE = new DefaultGrossPriceSupplier();

    DefaultGrossPriceSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Subclass please override to provide gross price";
    }
}
