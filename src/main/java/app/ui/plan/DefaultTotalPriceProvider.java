/*
 * Singleton default for the fragment's total price: it returns fixed placeholder text until
 * setTotalPrice installs another provider in its place.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultTotalPriceProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultTotalPriceProvider INSTANCE = new DefaultTotalPriceProvider();

    DefaultTotalPriceProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Subclass please override to provide total price";
    }
}
