/*
 * Default item-click callback for ClaimTypeAdapter: a shared, stateless instance that does nothing
 * with a category. A null argument makes the parameter check throw.
 */
package app.claim5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpSelectionCallback extends Lambda<Unit> implements Function1<ClaimCategory, Unit> {

    public static final NoOpSelectionCallback INSTANCE = new NoOpSelectionCallback();

    NoOpSelectionCallback() {
        super(1);
    }

    public final void accept(ClaimCategory it) {
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
    }

    @Override
    public Unit invoke(ClaimCategory category) {
        accept(category);
        return Unit.INSTANCE;
    }

}
