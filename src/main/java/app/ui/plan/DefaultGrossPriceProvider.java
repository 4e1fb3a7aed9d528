/*
 * Singleton default for the fragment's primary gross price: it returns fixed placeholder text
 * until setPrimaryGrossPrice installs another provider.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultGrossPriceProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultGrossPriceProvider INSTANCE = new DefaultGrossPriceProvider();

    DefaultGrossPriceProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Subclass please override to provide gross price";
    }
}
