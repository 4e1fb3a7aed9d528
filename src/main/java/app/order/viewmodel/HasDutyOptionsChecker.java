/*
 * Predicate over OrderOptions that is true when the domestic helper options hold at least one duty
 * option; the constructor adds it with the helper data source.
 */
package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HasDutyOptionsChecker extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
   public static final HasDutyOptionsChecker INSTANCE = new HasDutyOptionsChecker();

   HasDutyOptionsChecker() {
      super(1);
   }

   @Override
   public final Boolean invoke(OrderOptions it) {
      return !it.getDomesticHelperOptions().getDutyOptions().isEmpty();
   }
}
