/*
 * Shows one coverage line as a clickable row with a title, an optional caption, an amount and an
 * icon that switches between expand and collapse images. bind must run before any click, because a
 * click reads the bound item to decide whether toggling applies. Each click toggles the expanded
 * flag only when the item has sub-items. It then reports the resulting flag to the registered
 * listener, which can show or hide the sub-item breakdown elsewhere.
 */
package app.ui.plan;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import app.coverage.display.CoverageItemDisplay;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CoverageItemBinding;

public final class BreakDownView extends BindingLinearLayout<CoverageItemBinding> {
   /**
    * Receives the expanded state after each click; while null, clicks only flip the icon.
    */
   private Function1<? super Boolean, Unit> onToggled;
   private boolean expanded;
   private CoverageItemDisplay item;

   public BreakDownView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      this.setOrientation(VERTICAL);
      // The whole row is the click target, not just the icon.
      this.setOnClickListener(view -> handleClick(this, view));
      // LinkMovementMethod makes links inside the HTML text tappable in all three text views.
      this.getBinding().title.setMovementMethod(LinkMovementMethod.getInstance());
      this.getBinding().caption.setMovementMethod(LinkMovementMethod.getInstance());
      this.getBinding().amount.setMovementMethod(LinkMovementMethod.getInstance());
   }

   public BreakDownView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask selects a null attrs in place of the one passed.
      this(context, ((mask & 2) != 0 ? null : attrs));
   }

   private static final void handleClick(BreakDownView view, View clicked) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      view.toggleBreakDown();
      // The listener runs on every click, even when the item has no sub-items and the state did
      // not change, so it always receives the current flag.
      Function1<? super Boolean, Unit> listener = view.onToggled;
      if (listener != null) {
         listener.invoke(view.expanded);
      }

   }

   private final void collapse() {
      this.expanded = false;
      this.getBinding().icon.setImageResource(R.drawable.expand);
   }

   private final void expand() {
      this.expanded = true;
      this.getBinding().icon.setImageResource(R.drawable.collapse);
   }

   private final void toggleBreakDown() {
      CoverageItemDisplay currentItem = this.item;
      // An unbound view throws here, so a click before bind fails.
      if (currentItem == null) {
         Intrinsics.throwUninitializedPropertyAccessException("item");
         currentItem = null;
      }

      // Items without sub-items never change state, which matches the icon that bind hides for
      // them.
      if (!currentItem.getSubItemDisplays().isEmpty()) {
         if (!this.expanded) {
            this.expand();
         } else {
            this.collapse();
         }
      }

   }

   public final void bind(CoverageItemDisplay item, boolean expanded) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
      // The caller supplies the state, so a rebound row can restore the expansion it had.
      if (expanded) {
         this.expand();
      } else {
         this.collapse();
      }

      this.getBinding().title.setText(item.getTitleHtml());
      this.getBinding().caption.setText(item.getCaptionHtml());
      this.getBinding().amount.setText(item.getAmountHtml());
      // The caption hides only when it is null; an empty caption stays visible.
      this.getBinding().caption.setVisibility(item.getCaptionHtml() == null ? View.GONE : View.VISIBLE);
      this.getBinding().icon.setVisibility(!item.getSubItemDisplays().isEmpty() ? View.VISIBLE : View.GONE);
   }

   @Override
   public CoverageItemBinding createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      CoverageItemBinding binding = CoverageItemBinding.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }

   public final Function1<Boolean, Unit> getOnToggledBreakDownVisibility() {
      return (Function1<Boolean, Unit>)this.onToggled;
   }

   public final void setOnToggledBreakDownVisibility(Function1<? super Boolean, Unit> listener) {
      this.onToggled = listener;
   }
}
