/*
 * A MediatorLiveData whose value is recomputed from a supplier whenever any registered source
 * emits. The supplier comes from the constructor or from a later setCallback by a subclass.
 * addSources attaches to each source an observer that calls the supplier and sets its result, or
 * null when there is none. As with any MediatorLiveData, sources are observed only while this
 * object has active observers.
 */
package app.filepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class MergedLiveData<T> extends MediatorLiveData<T> {

   /**
    * Read on each change, not in addSources, so a later setCallback also applies to sources
    * already added.
    */
   private Function0<? extends T> callback;

   public static final Function0 getCallback(MergedLiveData liveData) {
      return liveData.callback;
   }

   public MergedLiveData(Function0<? extends T> callback) {
      super();
      this.callback = callback;
   }

   // Bit 0 of the mask selects the default (null) callback.
   public MergedLiveData(Function0 callback, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : callback);
   }

   // Recomputes the value from the callback whenever any of the sources changes.
   public final void addSources(LiveData<?>... sources) {
      Intrinsics.checkNotNullParameter(sources, "sources");
      int index = 0;
      int count = sources.length;

      while(index < count) {
         // Each call makes a new observer, and addSource throws if a source is already added with
         // a different observer, so the same source cannot be passed twice.
         addSource(sources[index++], new Observer() {
            @Override
            public final void onChanged(Object o) {
                // setValue must run on the main thread, which is where the mediator delivers
                // onChanged.
                setValue(callback != null ? callback.invoke() : null);
            }
         });
      }

   }

   protected final void setCallback(Function0<? extends T> onChanged) {
      Intrinsics.checkNotNullParameter(onChanged, "onChanged");
      this.callback = onChanged;
   }
}
