/*
 * Callback passed to quoteOrder by the step-1 next button; when invoked it moves the held view
 * model to its next step and returns Unit.
 */
package app.order.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ProceedToNextStep extends Lambda implements Function0 {
    final HospitalCashOrderViewModel viewModel;

    ProceedToNextStep(HospitalCashOrderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        this.proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        this.viewModel.goToNextStep();
    }
}
