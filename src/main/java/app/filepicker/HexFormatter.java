/*
 * Shared stateless function object that maps a byte to its lowercase hex pair.
 */
package app.filepicker;

import kotlin.text.StringsKt;
import kotlin.text.UStringsKt;

import kotlin.UByte;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Formats one byte as two hex digits.
final class HexFormatter extends Lambda implements Function1 {
   public static final HexFormatter INSTANCE = new HexFormatter();

   HexFormatter() {
      super(1);
   }

   public final CharSequence invoke(byte it) {
      // Masking with 0xFF reads the byte as unsigned: -1 becomes 255, giving ff, and 10 gives a,
      // which is padded to 0a.
      return StringsKt.padStart(Integer.toString(it & 0xFF, 16), 2, '0');
   }

   @Override
   public Object invoke(Object value) {
      return this.invoke(((Byte)value).byteValue());
   }
}
