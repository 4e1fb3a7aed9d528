/*
 * Singleton default for the fragment's levy rate: it returns fixed placeholder text until
 * setLevyRate installs another provider in its place.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLevyRateProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultLevyRateProvider INSTANCE = new DefaultLevyRateProvider();

    DefaultLevyRateProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Subclass please override to provide levy rate";
    }
}
