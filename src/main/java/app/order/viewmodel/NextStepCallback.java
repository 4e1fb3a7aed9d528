/*
 * Wraps a HomeContentOrderViewModel in a no-argument Kotlin function whose invocation calls
 * goToNextStep; the step-one next button passes it to quoteOrder.
 */
package app.order.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NextStepCallback extends Lambda implements Function0 {
    final HomeContentOrderViewModel viewModel;

    NextStepCallback(HomeContentOrderViewModel viewModel) {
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
