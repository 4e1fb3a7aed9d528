/*
 * Produces a LiveData value that follows an inner output only while a Boolean visibility source is
 * true, and shows a fixed fallback otherwise. Both sources are registered with the MergedLiveData
 * base, and the ValueSource callback picks the value from the current state of both. Subclasses
 * push values through emit, and refresh resets the output to the fallback.
 */
package app.filepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class GatedLiveData<T> extends MergedLiveData<T> {
   private final MediatorLiveData<T> output = new MediatorLiveData();
   private final T fallbackValue;
   private final LiveData<Boolean> visibilityState;

   // Supplies the output value while visible, otherwise the fallback value.
   private final class ValueSource extends Lambda<T> implements Function0<T> {
      /**
       * Arity 0 matches the Function0 interface this lambda implements.
       */
      ValueSource() {
         super(0);
      }

      @Override
      public final T invoke() {
         T value;
         // Comparing with true means a null visibility value is treated as hidden, so the fallback
         // is used.
         if (Intrinsics.areEqual(visibilityState.getValue(), true)) {
            value = output.getValue();
         } else {
            value = fallbackValue;
         }

         return value;
      }
   }

   /**
    * Fields are assigned before ValueSource is created because its invoke reads them. The output
    * starts at the fallback so that visible-but-never-emitted still yields the fallback.
    */
   public GatedLiveData(LiveData<Boolean> isVisible, T fallbackValue) {
      super((Function0)null, 1, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(isVisible, "isVisible");
      this.visibilityState = isVisible;
      this.fallbackValue = fallbackValue;
      this.setCallback((Function0)(new ValueSource()));
      this.output.setValue(fallbackValue);
      this.addSources(isVisible);
      this.addSources((LiveData)this.output);
   }

   public final void refresh() {
      this.output.setValue(this.fallbackValue);
   }

   protected final MediatorLiveData<T> getOutput() {
      return this.output;
   }

   public final T getOutputValue() {
      return this.output.getValue();
   }

   /**
    * Open so subclasses such as QueuedLiveData can delay values. The base version writes straight
    * to output, and setValue requires the main thread.
    */
   public void emit(T value) {
      this.output.setValue(value);
   }
}
