package app.order.viewmodel;

import gj.d0_2;

import rj.a_2;

import sj.t_2;

/**
 * Moves to the next order step; used as the callback after a successful step 1 quote.
 */
final class NextStepAction extends t_2 implements a_2 {
    final SingleTravelOrderViewModel viewModel;

    NextStepAction(SingleTravelOrderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object a() {
        invoke();
        return d0_2.a;
    }

    public final void invoke() {
        OrderViewModel.goNextStep$default(viewModel, false, 1, null);
    }
}
