/*
 * A single shared no-argument function that does nothing and returns Unit, used where a callback
 * is required, as in BaseOrderFragment.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    // No-op callback.
    public final void run() {
    }
}
