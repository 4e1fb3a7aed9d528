/*
 * Singleton default for the fragment's levy price: it returns fixed placeholder text until
 * setLevyPrice installs another provider in its place.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLevyPriceProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultLevyPriceProvider INSTANCE = new DefaultLevyPriceProvider();

    DefaultLevyPriceProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Subclass please override to provide levy price";
    }
}
