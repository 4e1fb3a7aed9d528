/*
 * Holds one row's dateText, itemText and selection indicator, read once from
 * OfflinePelraVanTabBinding. DateItemAdapter uses them to switch between the two texts and to show
 * or hide the indicator on each bind.
 */
package app.travel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.OfflinePelraVanTabBinding;

public final class DateItemViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   private final TextView dateText;
   @NotNull
   private final TextView itemText;
   @NotNull
   private final View selectedView;

   public DateItemViewHolder(@NotNull OfflinePelraVanTabBinding binding) {
      // Java requires the super call first, so a null binding fails on getRoot before the
      // parameter check runs.
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      TextView textView = binding.dateText;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.dateText");
      this.dateText = textView;
      textView = binding.itemText;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.itemText");
      this.itemText = textView;
      View indicator = binding.selectedIndicator;
      Intrinsics.checkNotNullExpressionValue(indicator, "binding.selectedIndicator");
      this.selectedView = indicator;
   }

   @NotNull
   public final TextView getDateText() {
      return this.dateText;
   }

   @NotNull
   public final TextView getItemText() {
      return this.itemText;
   }

   @NotNull
   public final View getSelectedView() {
      return this.selectedView;
   }
}
