/*
 * Callback holding the view model that moves it to the next step when invoked; the step-one next
 * button hands it to quoteOrder.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProceedToNextStepTask extends Lambda<Unit> implements Function0<Unit> {
   final DomesticHelperOrderViewModel viewModel;

   ProceedToNextStepTask(DomesticHelperOrderViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke() {
      this.viewModel.goToNextStep();
      return Unit.INSTANCE;
   }
}
