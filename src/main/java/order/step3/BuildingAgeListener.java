/*
 * Forwards each building-age value from the number field to
 * HomeContentOrderViewModel.onUnder35Changed. invoke casts its argument to ValueBox and returns
 * Unit.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.HomeContentOrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BuildingAgeListener extends Lambda implements Function1 {
   
   final HomeContentOrderViewModel viewModel;

   BuildingAgeListener(HomeContentOrderViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   public final void updateBuildingAge(ValueBox it) {
      // No null check is made, so a null box reaches the view model unchanged.
      this.viewModel.onUnder35Changed(it);
   }

   @Override
   public Object invoke(Object value) {
      this.updateBuildingAge((ValueBox)value);
      return Unit.INSTANCE;
   }

}
