/*
 * Builds the navigation action from a document detail screen to its preview, carrying a document
 * path, a markable flag and a name. The factory method validates the values and stores them in a
 * map. getArguments copies them into a Bundle under the same keys. equals, hashCode and toString
 * cover all three arguments plus the action id, so two directions with the same values compare
 * equal.
 */
package document;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class DocumentDirections {
   /**
    * Throws IllegalArgumentException when documentPath or name is null; markable has no null case.
    */
   public static DocumentDirections.GoToPreviewFromDetail goToPreviewFromDetail(String documentPath, boolean markable, String name) {
      return new DocumentDirections.GoToPreviewFromDetail(documentPath, markable, name);
   }

   public static class GoToPreviewFromDetail implements NavDirections {
      /**
       * Keyed by argument name, with String or Boolean values; all three keys are present after
       * construction.
       */
      private final HashMap arguments;

      private GoToPreviewFromDetail(String documentPath, boolean markable, String name) {
         this.arguments = new HashMap();
         // documentPath is checked first, so when both values are null the message names
         // documentPath.
         if (documentPath != null) {
            this.arguments.put("documentPath", documentPath);
            this.arguments.put("markable", markable);
            if (name != null) {
               this.arguments.put("name", name);
            } else {
               throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Argument \"documentPath\" is marked as non-null but was passed a null value.");
         }
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         String value;
         // Each key is copied only when it is present, so the Bundle holds no entries that the map
         // never held.
         if (this.arguments.containsKey("documentPath")) {
            value = (String)this.arguments.get("documentPath");
            bundle.putString("documentPath", value);
         }

         if (this.arguments.containsKey("markable")) {
            boolean markable = (Boolean)this.arguments.get("markable");
            bundle.putBoolean("markable", markable);
         }

         if (this.arguments.containsKey("name")) {
            value = (String)this.arguments.get("name");
            bundle.putString("name", value);
         }

         return bundle;
      }

      @Override
      public int getActionId() {
         // Ties these arguments to the navigation graph action that opens the preview.
         return R.id.go_to_preview_from_detail;
      }

      public String getDocumentPath() {
         return (String)this.arguments.get("documentPath");
      }

      public boolean isMarkable() {
         // Unboxes the stored Boolean; construction always stores one, so this unboxing never
         // meets null.
         return (Boolean)this.arguments.get("markable");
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
            DocumentDirections.GoToPreviewFromDetail that = (DocumentDirections.GoToPreviewFromDetail)other;
            // Key presence is compared before values, so a missing key and a stored null are
            // treated as different.
            if (this.arguments.containsKey("documentPath") != that.arguments.containsKey("documentPath")) {
               return false;
            } else {
               if (this.getDocumentPath() != null) {
                  if (!this.getDocumentPath().equals(that.getDocumentPath())) {
                     return false;
                  }
               } else if (that.getDocumentPath() != null) {
                  return false;
               }

               if (this.arguments.containsKey("markable") != that.arguments.containsKey("markable")) {
                  return false;
               } else if (this.isMarkable() != that.isMarkable()) {
                  return false;
               } else if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                  return false;
               } else {
                  if (this.getName() != null) {
                     if (!this.getName().equals(that.getName())) {
                        return false;
                     }
                  } else if (that.getName() != null) {
                     return false;
                  }

                  if (this.getActionId() != that.getActionId()) {
                     result = false;
                  }

                  return result;
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int documentPathHash;
         if (this.getDocumentPath() != null) {
            documentPathHash = this.getDocumentPath().hashCode();
         } else {
            documentPathHash = 0;
         }

         int markableHash;
         if (this.isMarkable()) {
            markableHash = 1;
         } else {
            markableHash = 0;
         }

         int nameHash;
         if (this.getName() != null) {
            nameHash = this.getName().hashCode();
         } else {
            nameHash = 0;
         }

         // Combines the hashes in order with a factor of 31, wrapping on int overflow. With a null
         // path, markable true and a null name, it gives ((31*31+1)*31)*31 = 924482 plus the
         // action id.
         return (((documentPathHash + 31) * 31 + markableHash) * 31 + nameHash) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("GoToPreviewFromDetail(actionId=");
         builder.append(this.getActionId());
         builder.append("){");
         builder.append("documentPath");
         builder.append("=");
         builder.append(this.getDocumentPath());
         builder.append(", ");
         builder.append("markable");
         builder.append("=");
         builder.append(this.isMarkable());
         builder.append(", ");
         builder.append("name");
         builder.append("=");
         builder.append(this.getName());
         builder.append("}");
         return builder.toString();
      }
   }
}
