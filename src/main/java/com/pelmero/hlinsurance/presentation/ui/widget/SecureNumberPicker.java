/*
 * Relays the base picker's value changes to a listener as boxed integers, and lets a boxed default
 * value be pushed into the picker.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.event.ValueBox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SecureNumberPicker extends NumberPicker {
   /**
    * Stays null until setOnSecureValueChangedListener is called, and changes are ignored until
    * then.
    */
   private Function1<? super ValueBox<Integer>, Unit> secureValueChangedListener;

   public SecureNumberPicker(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setOnValueChangedListener(value -> {
         Function1<? super ValueBox<Integer>, Unit> listener = SecureNumberPicker.this.secureValueChangedListener;
         if (listener != null) {
            listener.invoke(
                    new ValueBox<>(((Number) value).intValue())
            );
         }
         return Unit.INSTANCE;
      });
   }

   public final void setDefaultValue(ValueBox<Integer> value) {
      // The box must be non-null; its unwrapped value is handed to updateValue.
      this.updateValue(value.getValue());
   }

   public final void setOnSecureValueChangedListener(Function1<? super ValueBox<Integer>, Unit> listener) {
      this.secureValueChangedListener = listener;
   }
}
