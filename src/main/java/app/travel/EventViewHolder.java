/*
 * Caches the views of one ItemOfflinePelraVanScheduleBinding row in final fields, so binding code
 * reaches each view through a getter without looking it up again. The constructor reads every view
 * once, in order, and checks each one for null. Nothing changes the fields afterwards, and the
 * holder keeps no other state.
 */
package app.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.ItemOfflinePelraVanScheduleBinding;

public final class EventViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   private final ConstraintLayout root;
   /**
    * upperLine and lowerLine are typed as plain View, so their getters offer no text or image
    * methods.
    */
   @NotNull
   private final View upperLine;
   @NotNull
   private final View lowerLine;
   @NotNull
   private final TextView timeText;
   @NotNull
   private final TextView typeText;
   @NotNull
   private final TextView titleText;
   @NotNull
   private final TextView remarkText;
   /**
    * container comes from the binding's llContainer; container1 to container3 below come from
    * llContainer1 to llContainer3.
    */
   @NotNull
   private final LinearLayout container;
   /**
    * Four image slots, icon0 to icon3, each read from the binding field of the same name.
    */
   @NotNull
   private final ImageView icon0;
   @NotNull
   private final ImageView icon1;
   @NotNull
   private final ImageView icon2;
   @NotNull
   private final ImageView icon3;
   @NotNull
   private final LinearLayout container1;
   @NotNull
   private final LinearLayout container2;
   @NotNull
   private final LinearLayout container3;

   public EventViewHolder(@NotNull ItemOfflinePelraVanScheduleBinding binding) {
      // Java requires the super call first, so a null binding fails on getRoot before any of the
      // checks below run.
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      ConstraintLayout rootLayout = binding.rootView;
      // Each check throws if the binding field is null. The quoted text only labels the exception,
      // and it can differ from the field name, as with "binding.clRoot" for rootView.
      Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.clRoot");
      this.root = rootLayout;
      View line = binding.upperLine;
      Intrinsics.checkNotNullExpressionValue(line, "binding.vUpperLine");
      this.upperLine = line;
      line = binding.lowerLine;
      Intrinsics.checkNotNullExpressionValue(line, "binding.vLowerLine");
      this.lowerLine = line;
      TextView textView = binding.eventTimeView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEventTime");
      this.timeText = textView;
      textView = binding.eventTypeView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEventType");
      this.typeText = textView;
      textView = binding.eventTitleView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEventTitle");
      this.titleText = textView;
      textView = binding.eventRemarkView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEventRemark");
      this.remarkText = textView;
      LinearLayout layout = binding.llContainer;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llContainer");
      this.container = layout;
      ImageView image = binding.icon0;
      Intrinsics.checkNotNullExpressionValue(image, "binding.iv0");
      this.icon0 = image;
      image = binding.icon1;
      Intrinsics.checkNotNullExpressionValue(image, "binding.iv1");
      this.icon1 = image;
      image = binding.icon2;
      Intrinsics.checkNotNullExpressionValue(image, "binding.iv2");
      this.icon2 = image;
      image = binding.icon3;
      Intrinsics.checkNotNullExpressionValue(image, "binding.iv3");
      this.icon3 = image;
      layout = binding.llContainer1;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llContainer1");
      this.container1 = layout;
      layout = binding.llContainer2;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llContainer2");
      this.container2 = layout;
      layout = binding.llContainer3;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llContainer3");
      this.container3 = layout;
   }

   /**
    * The fields are final and set once, so each getter returns the same view object on every call.
    */
   @NotNull
   public final ConstraintLayout getRoot() {
      return this.root;
   }

   @NotNull
   public final ImageView getIcon0() {
      return this.icon0;
   }

   @NotNull
   public final ImageView getIcon1() {
      return this.icon1;
   }

   @NotNull
   public final ImageView getIcon2() {
      return this.icon2;
   }

   @NotNull
   public final ImageView getIcon3() {
      return this.icon3;
   }

   @NotNull
   public final LinearLayout getContainer() {
      return this.container;
   }

   @NotNull
   public final LinearLayout getContainer1() {
      return this.container1;
   }

   @NotNull
   public final LinearLayout getContainer2() {
      return this.container2;
   }

   @NotNull
   public final LinearLayout getContainer3() {
      return this.container3;
   }

   @NotNull
   public final TextView getRemarkText() {
      return this.remarkText;
   }

   @NotNull
   public final TextView getTimeText() {
      return this.timeText;
   }

   @NotNull
   public final TextView getTitleText() {
      return this.titleText;
   }

   @NotNull
   public final TextView getTypeText() {
      return this.typeText;
   }

   @NotNull
   public final View getLowerLine() {
      return this.lowerLine;
   }

   @NotNull
   public final View getUpperLine() {
      return this.upperLine;
   }
}
