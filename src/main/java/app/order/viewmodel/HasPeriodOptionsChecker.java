/*
 * Predicate over OrderOptions that is true when the domestic helper years list is non-empty; the
 * view model uses it with the selected year index source.
 */
package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HasPeriodOptionsChecker extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
   public static final HasPeriodOptionsChecker INSTANCE = new HasPeriodOptionsChecker();

   HasPeriodOptionsChecker() {
      super(1);
   }

   @Override
   public final Boolean invoke(OrderOptions it) {
      return !it.getDomesticHelperOptions().getYears().isEmpty();
   }
}
