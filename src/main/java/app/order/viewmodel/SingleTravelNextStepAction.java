/*
 * A raw zero-argument Kotlin function that moves the single travel order view model on to its next
 * step each time it is invoked.
 */
package app.order.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SingleTravelNextStepAction extends Lambda implements Function0 {
    final SingleTravelOrderViewModel viewModel;

    SingleTravelNextStepAction(SingleTravelOrderViewModel viewModel) {
        // Arity 0 tells Kotlin's Lambda base that this function takes no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        viewModel.goToNextStep();
    }
}
