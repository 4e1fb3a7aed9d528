/*
 * Wraps a single AppCompatEditText in a frame and exposes a typed set of setters for it. Text
 * edits pass through textWatcher on their way to onTextChangedListener, while setText writes from
 * code with the watcher detached. Input limits are InputFilters appended to the edit text's
 * existing filters: digits only, an integer range, all caps, and a shared max-length filter that
 * reads maxLength through the static accessors. setNumberRange checks the current input type, so
 * it must come after setInputType has chosen a number type.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.event.ValueBox;

import com.hlinsurance.R;

import filter.IntRangeInputFilter;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.text.Regex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class SecureTextField extends FrameLayout {
   /**
    * Created once in the constructor; every setter acts on it rather than on the frame.
    */
   private AppCompatEditText textField;
   /**
    * Null until setMaxLength is called; the length filter reads it through getMaxLength.
    */
   private Integer maxLength;
   private final SecureTextFieldWatcher textWatcher = new SecureTextFieldWatcher(this);
   private Function1<? super ValueBox<String>, Unit> onTextChangedListener;
   /**
    * A single instance is reused, so setMaxLength can find it among the current filters.
    */
   private final InputFilter maxLengthFilter = (InputFilter)(new MaxLengthInputFilter(this));

   public SecureTextField(Context ctx, AttributeSet attrs) {
    // The theme attribute appSecureTextField becomes the default style of the inner edit text.
    this(ctx, attrs, R.attr.appSecureTextField);
   }

   public SecureTextField(Context ctx, AttributeSet attrs, int defStyleAttr) {
      // The frame itself gets no default style; defStyleAttr goes only to the edit text.
      super(ctx, attrs, 0);
      final AppCompatEditText editText = new AppCompatEditText(ctx, (AttributeSet)null, defStyleAttr);
      // The edit text does not save or restore its own state.
      editText.setSaveEnabled(false);
      editText.setInputType(android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      editText.addTextChangedListener(this.textWatcher);
      textField = editText;

      addView((View)textField);
      // A tap anywhere on the frame focuses the edit text and brings up the keyboard.
      setOnClickListener(view -> showKeyboard());
   }

   // Static accessors let the watcher and the length filter reach the private state.
   public static final AppCompatEditText getTextField(SecureTextField field) {
      return field.textField;
   }

   public static final Function1<? super ValueBox<String>, Unit> getOnTextChangedListener(SecureTextField field) {
      return field.onTextChangedListener;
   }

   public static final Integer getMaxLength(SecureTextField field) {
      return field.maxLength;
   }

   public final void hideKeyboard() {
      EditTextKt.blurAndDismissKeyboard(textField);
   }

   public final void showKeyboard() {
      EditTextKt.focusAndShowKeyboard(textField);
   }

   public final void setAllCaps() {
      AppCompatEditText textField = this.textField;
      // AllCaps is appended after the existing filters and the cap-characters flag is added to the
      // current type, so earlier settings stay in place.
      textField.setFilters((InputFilter[])ArraysKt.plus(textField.getFilters(), (Object) (new InputFilter.AllCaps())));
      textField.setInputType(textField.getInputType() | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
   }

   /**
    * Adds a filter limiting numeric input to the range between the two bounds, in either order.
    * Has no effect unless the field takes plain numbers.
    */
   public final void setNumberRange(int first, int second) {
      // The bounds are put in order, so setNumberRange(10, 1) gives min 1 and max 10; equal bounds
      // give a one-value range.
      Pair<Integer, Integer> range = second > first ? new Pair<>(first, second) : new Pair<>(second, first);
      int min = range.component1();
      int max = range.component2();
      // Only the exact TYPE_CLASS_NUMBER type passes; a number type with any extra flag makes the
      // call return without adding a filter.
      if (this.textField.getInputType() != android.text.InputType.TYPE_CLASS_NUMBER) {
         return;
      }
      this.textField.setFilters(ArraysKt.plus(this.textField.getFilters(), (InputFilter) new IntRangeInputFilter(min, max)));
   }

   public final void setCapSentences(boolean includeIt) {
      AppCompatEditText textField1 = this.textField;

      // The flag is set or cleared; the other input type bits stay as they are.
      int flag = android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;

      // For example, a TYPE_CLASS_TEXT field keeps its class and only gains or loses the
      // cap-sentences bit.
      textField1.setInputType(includeIt ? textField1.getInputType() | flag : textField1.getInputType() & ~flag);
   }

   @Override
   public void setEnabled(boolean isEnable) {
      AppCompatEditText editText = this.textField;
      int color;
      if (isEnable) {
         color = R.color.primary;
      } else {
         color = R.color.primaryInactive;
      }

      // Color ids are resolved through ContextCompat, so the text shows primary when enabled and
      // primaryInactive when disabled.
      editText.setTextColor(ContextCompat.getColor( this.getContext(), color));
      this.textField.setEnabled(isEnable);
      super.setEnabled(isEnable);

   }

   public final void setHint(int hint) {
      this.textField.setHint(hint);
   }

   /**
    * @param inputType    input type to apply to the text field
    */
    public final void setInputType(InputType inputType) {
      int type;
      switch (inputType) {
         // Both number-only cases set the same input type and add the same digit filter.
         case TYPE_NUMBER_ONLY_PHONE:
         case TYPE_NUMBER_ONLY:
            // An empty source, as in a deletion, fails the regex and maps to "", so deleting still
            // works. Inserted text with any non-digit, like "12a", is dropped whole.
            this.textField.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            // Rejects any inserted text that is not made of digits only
            this.textField.setFilters(ArraysKt.plus(this.textField.getFilters(),
                    (InputFilter) (source, start, end, dest, dstart, dend) ->
                            (new Regex("\\d+")).matches(source) ? null : ""));
            return;
         // Unlike the number-only cases, no digit filter is added here.
         case TYPE_CLASS_NUMBER:
            this.textField.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            return;
         case TYPE_TEXT_FLAG_NO_SUGGESTIONS:
            type = android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            break;
         case TYPE_EMAIL:
            type = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            break;
         default:
            return;
      }
      this.textField.setInputType(type);
   }

   public final void setIsEnable(boolean isEnable) {
      // Unlike setEnabled, this leaves the text color and the frame's own enabled state unchanged.
      this.textField.setEnabled(isEnable);
   }

   public final void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
      InputFilter[] filters = this.textField.getFilters();
      int index = 0;
      int length = filters.length;

      InputFilter found;
      // Searches the current filters for the shared length filter.
      while(true) {
         if (index >= length) {
            found = null;
            break;
         }

         InputFilter filter = filters[index];
         if (Intrinsics.areEqual(filter, this.maxLengthFilter)) {
            found = filter;
            break;
         }

         ++index;
      }

      // The filter is appended only when it is absent, so repeated calls just change maxLength and
      // never stack the filter.
      if (found == null) {
         this.textField.setFilters(ArraysKt.plus(this.textField.getFilters(), this.maxLengthFilter));
      }

   }

   public final void setOnTextChangedListener(Function1<? super ValueBox<String>, Unit> listner) {
      this.onTextChangedListener = listner;
   }

   @Override
   public void setPadding(int left, int top, int right, int bottom) {
      // The padding goes to the edit text, not to the frame.
      this.textField.setPadding(left, top, right, bottom);
   }

   public final void setText(ValueBox<String> text) {
      Object value = text.getValue();
      // Skipping text that is already equal keeps the cursor where the user left it.
      if (!Intrinsics.areEqual(value, String.valueOf(this.textField.getText()))) {
         // The watcher is detached while writing, so text set from code does not pass through it.
         this.textField.removeTextChangedListener(this.textWatcher);
         this.textField.setText(text.getValue());
         Editable editable = this.textField.getText();
         // The cursor moves to the end of the new text, or to 0 when the edit text holds none.
         this.textField.setSelection(editable != null ? editable.length() : 0);
         this.textField.addTextChangedListener(this.textWatcher);
      }

   }

   @Override
   public void setTextAlignment(int textAlignment) {
      this.textField.setTextAlignment(textAlignment);
   }

   public final void setTextColor(int textColor) {
      // Takes a color resource id, not a color value.
      this.textField.setTextColor(getContext().getColor(textColor));
   }

   public final void setTextSize(float textSize) {
      // The size is taken as already converted to pixels, for example from
      // getDimension.
      this.textField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
   }

   public final void setTransformationMethod(TransformationMethodType transformationMethodType) {
        TransformationMethod method;
        // Each type maps to the shared framework instance of that transformation.
        switch (transformationMethodType) {
            case PasswordTransformationMethod:
                method = PasswordTransformationMethod.getInstance();
                break;
            case HideReturnsTransformationMethod:
                method = HideReturnsTransformationMethod.getInstance();
                break;
            default:
                return;
        }
        this.textField.setTransformationMethod(method);
   }

   public final void setTypeface(int typeface) {
      // A null base typeface with a style such as Typeface.BOLD lets the platform use the default
      // family in that style.
      this.textField.setTypeface((Typeface)null, typeface);
   }

   /**
    * App-level input kinds that setInputType translates into Android input type flags and filters.
    */
   public static enum InputType {

      TYPE_NUMBER_ONLY_PHONE,
      TYPE_CLASS_NUMBER,
      TYPE_NUMBER_ONLY,
      TYPE_TEXT_FLAG_NO_SUGGESTIONS,
      TYPE_EMAIL
   }

   public static enum TransformationMethodType {

      PasswordTransformationMethod,
      HideReturnsTransformationMethod
   }
}
