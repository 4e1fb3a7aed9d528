package app.order.viewmodel;

import gj.d0_2;

import rj.a_2;

import sj.t_2;

/**
 * Moves the order on one step after the user confirms step 1.
 */
final class NextStepCallback extends t_2 implements a_2 {
    final HomeContentOrderViewModel viewModel;

    NextStepCallback(HomeContentOrderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object a() {
        proceed();
        return d0_2.a;
    }

    public final void proceed() {
        OrderViewModel.goToNextStep(viewModel, false, 1, null);
    }
}
