/*
 * Forwards yes/no ground-floor answers from the picker to
 * HomeContentOrderViewModel.onGroundFloorChanged. invoke casts its argument to ValueBox and
 * returns Unit.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.HomeContentOrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroundFloorListener extends Lambda implements Function1 {
   
   final HomeContentOrderViewModel viewModel;

   GroundFloorListener(HomeContentOrderViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   public final void updateGroundFloor(ValueBox it) {
      // A null box is dropped here, so the view model is not called for it.
      if (it != null) {
         this.viewModel.onGroundFloorChanged(it);
      }

   }

   @Override
   public Object invoke(Object value) {
      this.updateGroundFloor((ValueBox)value);
      return Unit.INSTANCE;
   }

}
