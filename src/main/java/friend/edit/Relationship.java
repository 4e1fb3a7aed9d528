/*
 * Three relationship kinds, with a companion that maps a numeric index to one of them.
 */
package friend.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Relationship {
   Spouse,
   Child,
   Friend;

   public static final Relationship.Companion Companion;

   static {
      Relationship.Companion companion = new Relationship.Companion((DefaultConstructorMarker)null);
      Companion = companion;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * 0 gives Spouse and 1 gives Child; every other index, including negative ones, gives
       * Friend.
       */
      public final Relationship fromIndex(int index) {
         Relationship relationship;
         if(index != 0) {
            if(index != 1) {
               relationship = Relationship.Friend;
            } else {
               relationship = Relationship.Child;
            }
         } else {
            relationship = Relationship.Spouse;
         }

         return relationship;
      }
   }
}
