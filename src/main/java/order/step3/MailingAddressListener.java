/*
 * Forwards each address edit from the applicant address form to
 * HomeAssistantOrderViewModel.setServiceAddress. invoke casts its untyped argument to ValueBox and
 * returns Unit.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.HomeAssistantOrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MailingAddressListener extends Lambda implements Function1 {
   
   final HomeAssistantOrderViewModel viewModel;

   MailingAddressListener(HomeAssistantOrderViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   public final void updateAddress(ValueBox it) {
      // A null box fails this check, so setServiceAddress is never called with null.
      Intrinsics.checkNotNullParameter(it, "it");
      this.viewModel.setServiceAddress(it);
   }

   @Override
   public Object invoke(Object value) {
      this.updateAddress((ValueBox)value);
      return Unit.INSTANCE;
   }

}
