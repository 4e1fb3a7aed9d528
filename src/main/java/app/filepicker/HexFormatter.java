package app.filepicker;

import ak.StringsKt;
import ak.UStringsKt;

import gj.UByte;

import rj.Function1;

import sj.Lambda;

// Formats one byte as two hex digits.
final class HexFormatter extends Lambda implements Function1 {
   public static final HexFormatter INSTANCE = new HexFormatter();

   HexFormatter() {
      super(1);
   }

   public final CharSequence invoke(byte it) {
      return StringsKt.d0(UStringsKt.a(it, 16), 2, '0');
   }

   @Override
   public Object invoke(Object p1) {
      return this.invoke(((UByte)p1).h());
   }
}
