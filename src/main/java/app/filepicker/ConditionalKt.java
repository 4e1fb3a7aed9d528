package app.filepicker;

import rj.Function0;

import sj.Intrinsics;

public final class ConditionalKt {
   public static final <T> T runIf(boolean condition, Function0<? extends T> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return condition ? block.invoke() : null;
   }
}
