/*
 * Mutable single-value holder whose equality and hash follow the held value, with null treated as
 * hash 0.
 */
package app.filepicker;

import kotlin.jvm.internal.Intrinsics;

public final class Reference<T> {
   private T value;

   public Reference(T value) {
      this.value = value;
   }

   public final T getValue() {
      return this.value;
   }

   public final void setValue(T value) {
      this.value = value;
   }

   /**
    * Two references are equal when their values are equal by areEqual, which also makes two null
    * values equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Reference)) {
         return false;
      } else {
         Reference reference = (Reference)other;
         if (!Intrinsics.areEqual(this.value, reference.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The hash changes with setValue, so a Reference must not be mutated while it is a key in a
    * hash-based map or set.
    */
   public int hashCode() {
      return this.value == null ? 0 : this.value.hashCode();
   }

   public String toString() {
      return "Reference(value=" + this.value + ")";
   }
}
