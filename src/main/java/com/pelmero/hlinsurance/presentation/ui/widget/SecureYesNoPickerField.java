/*
 * Maps a boolean onto the inherited picker's selected index. Selection changes are reported to
 * booleanChangedListener, and setBooleanValue selects the matching index.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.event.ValueBox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SecureYesNoPickerField extends SecurePickerField {
   private Function1<? super ValueBox<Boolean>, Unit> booleanChangedListener;

   public SecureYesNoPickerField(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Index 0 is "yes", any other index is "no"
      super.setOnSelectedChangedListener(selected -> {
         // A cleared selection sends nothing to the listener.
         if (selected != null) {
            Function1<? super ValueBox<Boolean>, Unit> listener = SecureYesNoPickerField.this.booleanChangedListener;
            if (listener != null) {

               // For example, index 0 sends true and index 1 sends false.
               listener.invoke(new ValueBox<>(((Number) selected.getValue()).intValue() == 0));
            }
         }
         return Unit.INSTANCE;
      });
   }

   public final void setBooleanChangedListener(Function1<? super ValueBox<Boolean>, Unit> listener) {
      this.booleanChangedListener = listener;
   }

   public final void setBooleanValue(ValueBox<Boolean> value) {
      if (value == null) {
         super.setValue((ValueBox<Integer>)null);
      } else {
         // true maps to index 0 and false to index 1; a null box clears the selection.
         this.setValue(new ValueBox<>(!value.getValue().booleanValue() ? 1 : 0));
      }

   }
}
