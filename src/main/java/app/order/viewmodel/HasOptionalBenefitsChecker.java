/*
 * Predicate over OrderOptions that is true when at least one local region is listed; the view
 * model uses it with the helper's address data source.
 */
package app.order.viewmodel;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HasOptionalBenefitsChecker extends Lambda<Boolean> implements Function1<OrderOptions, Boolean> {
   public static final HasOptionalBenefitsChecker INSTANCE = new HasOptionalBenefitsChecker();

   HasOptionalBenefitsChecker() {
      super(1);
   }

   @Override
   public final Boolean invoke(OrderOptions it) {
      return !it.getLocalRegions().isEmpty();
   }
}
