/*
 * A zero-argument Kotlin function that moves the annual travel order view model on to its next
 * step each time it is invoked.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnnualTravelNextStepAction extends Lambda<Unit> implements Function0<Unit> {
    final AnnualTravelOrderViewModel viewModel;

    AnnualTravelNextStepAction(AnnualTravelOrderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // Unit is returned because callers use this as a () -> Unit.
        proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        viewModel.goToNextStep();
    }

}
