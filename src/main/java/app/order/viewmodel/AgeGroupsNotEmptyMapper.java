/*
 * Singleton function object that reports whether a collection of age-group labels is non-empty;
 * the order view model adds it to its age-group index as a source tied to the age-group options.
 */
package app.order.viewmodel;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AgeGroupsNotEmptyMapper extends Lambda implements Function1 {
    public static final AgeGroupsNotEmptyMapper INSTANCE = new AgeGroupsNotEmptyMapper();

    AgeGroupsNotEmptyMapper() {
        super(1);
    }

    public final Boolean isNonEmptyCollection(Collection<String> it) {
        return !it.isEmpty();
    }

    @Override
    public Object invoke(Object value) {
        return isNonEmptyCollection((Collection) value);
    }
}
