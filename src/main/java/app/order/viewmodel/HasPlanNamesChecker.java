/*
 * Predicate that is true for a non-empty list, used with the serious illness plan names source.
 */
package app.order.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HasPlanNamesChecker extends Lambda<Boolean> implements Function1<List<String>, Boolean> {
   public static final HasPlanNamesChecker INSTANCE = new HasPlanNamesChecker();

   HasPlanNamesChecker() {
      super(1);
   }

   @Override
   public final Boolean invoke(List<String> list) {
      return !list.isEmpty();
   }
}
