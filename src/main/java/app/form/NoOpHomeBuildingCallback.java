/*
 * Supplies a shared do-nothing Function0: invoke runs the empty perform and returns Unit.INSTANCE.
 * HomeBuildingSection's default-argument constructor uses INSTANCE.
 */
package app.form;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpHomeBuildingCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpHomeBuildingCallback INSTANCE = new NoOpHomeBuildingCallback();

    NoOpHomeBuildingCallback() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
