/*
 * Wraps the inherited secure input field as an integer-only field. The constructor switches the
 * inner text field to number-only input and turns each text change into a boxed integer for
 * valueChangedListener. setValue goes the other way and writes a number back as text. A null box
 * stands for "no valid number" in both directions, and setNumberRange adds bounds on the inner
 * field.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.event.ValueBox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class SecureNumberInputField extends SecureInputField {
   /**
    * Set through setOnValueChangedListener; while it is null, text changes are dropped.
    */
   private Function1<? super ValueBox<Integer>, Unit> valueChangedListener;

   public SecureNumberInputField(Context ctx, AttributeSet attrs) {
      this(ctx, attrs, 0, 0);
   }

   public SecureNumberInputField(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(ctx, attrs, defStyleAttr, defStyleRes);
      this.getTextField().setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
      // Forwards the typed text as an integer, or null when it is not a valid number
      this.setOnTextChangedListener(text -> {
         // toIntOrNull gives null for empty text and for values outside the int range, so "" and
         // "99999999999" both send null, while "042" sends 42.
         Integer number = StringsKt.toIntOrNull(text.getValue());
         if (number == null) {
            Function1<? super ValueBox<Integer>, Unit> listener = SecureNumberInputField.this.valueChangedListener;
            if (listener != null) {
               listener.invoke(null);
            }
         } else {
            Function1<? super ValueBox<Integer>, Unit> listener = SecureNumberInputField.this.valueChangedListener;
            if (listener != null) {
               listener.invoke(new ValueBox<>(number));
            }
         }
         return Unit.INSTANCE;
      });
   }

   @Override
   public void setEnabled(boolean enabled) {
      this.getTextField().setEnabled(enabled);
      super.setEnabled(enabled);
   }

   public final void setOnValueChangedListener(Function1<? super ValueBox<Integer>, Unit> listener) {
      this.valueChangedListener = listener;
   }

   public final void setValue(ValueBox<Integer> value) {
      String text;
      // A null box clears the field; a box holding 7 becomes the text "7".
      if (value == null) {
         text = "";
      } else {
         text = String.valueOf(((Number) value.getValue()).intValue());
      }

      this.setText(new ValueBox<>(text));
   }

   public final void setNumberRange(int first, int second) {
      this.getTextField().setNumberRange(first, second);
   }
}
