/*
 * Pairs a travel file with a mutable selected flag for the document grid. Equality and the hash
 * code both include the flag, so toggling selection changes both. An item used as a hash key must
 * therefore not be toggled while it is stored.
 */
package document;

import app.cache.TravelFile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentGridItem {
   private final TravelFile file;
   private boolean selected;

   public DocumentGridItem(TravelFile file, boolean selected) {
      super();
      Intrinsics.checkNotNullParameter(file, "file");
      this.file = file;
      this.selected = selected;
   }

   public DocumentGridItem(TravelFile file, boolean selected, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask makes selected default to false.
      this(file, (mask & 2) != 0 ? false : selected);
   }

   public final TravelFile getFile() {
      return this.file;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * Same effect as setSelected(false); the adapter's clearSelections calls this for each item.
    */
   public final void clearSelection() {
      this.selected = false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DocumentGridItem)) {
         return false;
      } else {
         DocumentGridItem otherItem = (DocumentGridItem)other;
         if (!Intrinsics.areEqual(this.file, otherItem.file)) {
            return false;
         } else {
            return this.selected == otherItem.selected;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, a file hash of 10 gives 310 when unselected and 311 when selected.
      int result = this.file.hashCode() * 31;
      boolean selected = this.selected;
      int selectedHash = selected ? 1 : 0;

      return result + selectedHash;
   }

   @Override
   public String toString() {
      return "DocumentGridItem(file=" + this.file + ", selected=" + this.selected + ")";
   }
}
