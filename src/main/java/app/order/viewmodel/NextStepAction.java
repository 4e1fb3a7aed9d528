/*
 * Deferred callback that the step-1 next button hands to quoteOrder. Invoking it moves the given
 * AccidentOrderViewModel to its next step.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NextStepAction extends Lambda<Unit> implements Function0<Unit> {
    final AccidentOrderViewModel viewModel;

    NextStepAction(AccidentOrderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        runNext();
        return Unit.INSTANCE;
    }

    public final void runNext() {
        viewModel.goToNextStep();
    }
}
