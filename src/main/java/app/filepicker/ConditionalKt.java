/*
 * Returns block's result when condition is true and null otherwise, without running block at all.
 */
package app.filepicker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalKt {
   public static final <T> T runIf(boolean condition, Function0<? extends T> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return condition ? block.invoke() : null;
   }
}
