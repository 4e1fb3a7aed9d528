/*
 * Forwards each applicant-address edit from the address form to
 * HomeContentOrderViewModel.onAddressChanged. invoke casts its untyped argument to ValueBox and
 * returns Unit, so a non-ValueBox argument throws ClassCastException.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.HomeContentOrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddressChangeListener extends Lambda implements Function1 {
   
   final HomeContentOrderViewModel viewModel;

   AddressChangeListener(HomeContentOrderViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   public final void updateApplicantAddress(ValueBox it) {
      // A null box fails here, before the view model is called.
      Intrinsics.checkNotNullParameter(it, "it");
      this.viewModel.onAddressChanged(it);
   }

   @Override
   public Object invoke(Object value) {
      this.updateApplicantAddress((ValueBox)value);
      return Unit.INSTANCE;
   }

}
