/*
 * Holds the arguments of the offline travel document detail screen, which consist of a single
 * required name. fromBundle is the only way to build an instance. It reads the name from a Bundle
 * and rejects a missing key or a null value with IllegalArgumentException. equals, hashCode and
 * toString are based on that name.
 */
package document;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class OfflineTravelDocumentDetailFragmentArgs implements NavArgs {
   private final HashMap arguments;

   private OfflineTravelDocumentDetailFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static OfflineTravelDocumentDetailFragmentArgs fromBundle(Bundle bundle) {
      OfflineTravelDocumentDetailFragmentArgs args = new OfflineTravelDocumentDetailFragmentArgs();
      // The class loader is set before reading so that the Bundle can unparcel its contents with
      // this app's classes.
      bundle.setClassLoader(OfflineTravelDocumentDetailFragmentArgs.class.getClassLoader());
      // A missing key and a key holding null fail with different messages.
      if (bundle.containsKey("name")) {
         String name = bundle.getString("name");
         if (name != null) {
            args.arguments.put("name", name);
         } else {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public String getName() {
      return (String)this.arguments.get("name");
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         OfflineTravelDocumentDetailFragmentArgs that = (OfflineTravelDocumentDetailFragmentArgs)other;
         if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
         } else {
            if (this.getName() != null) {
               if (!this.getName().equals(that.getName())) {
                  return false;
               }
            } else if (that.getName() != null) {
               return false;
            }

            return result;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int nameHash;
      if (this.getName() != null) {
         nameHash = this.getName().hashCode();
      } else {
         nameHash = 0;
      }

      // For example, a name whose hash is 5 gives 36, and a null name gives 31.
      return 31 + nameHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OfflineTravelDocumentDetailFragmentArgs{");
      builder.append("name");
      builder.append("=");
      builder.append(this.getName());
      builder.append("}");
      return builder.toString();
   }
}
