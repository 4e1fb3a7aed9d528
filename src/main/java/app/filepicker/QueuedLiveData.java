/*
 * Extends GatedLiveData so that emitted values wait in a FIFO queue while any gating source is
 * pending. The queue is flushed in order once the count of pending sources drops to zero.
 */
package app.filepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Queues values emitted while added sources are pending; a source stops being
 * pending once isReleased accepts one of its values. When no source is pending,
 * the queued values are emitted in order.
 */
public final class QueuedLiveData<T> extends GatedLiveData<T>
{
   private final Queue<T> queue = new LinkedList<>();
   /**
    * Number of added sources not yet released; emit queues values whenever this is above zero.
    */
   private int pendingCount;
   private Function0<Unit> onDrained;

   public QueuedLiveData(LiveData<Boolean> isVisible, T fallbackValue) {
      super(isVisible, fallbackValue);
   }

   private boolean hasPending() {
      return pendingCount > 0;
   }

   /**
    * Called on each value from an added source. A released source is removed from the output so it
    * cannot be counted down twice. Example: with two sources added, values a and b are queued.
    * Releasing the first source leaves one pending and nothing is emitted. Releasing the second
    * emits a and then b.
    */
   private static final <V> void onSourceChanged(Function1<? super V, Boolean> isReleased,
                                                   QueuedLiveData owner,
                                                   LiveData source,
                                                   V value) {

      if (isReleased.invoke(value)) {
         owner.pendingCount--;
         owner.getOutput().removeSource(source);
      }

      if (!owner.hasPending()) {
         // When onDrained is set, it runs instead of the flush, so queued values stay in the
         // queue.
         if (owner.onDrained != null) {
            if (owner.onDrained != null) {
               owner.onDrained.invoke();
            }
         } else {

            while (!owner.queue.isEmpty()) {
               // No source is pending at this point, so the overridden emit passes each value
               // straight to the output rather than re-queuing it.
               owner.emit(owner.queue.remove());
            }
         }
      }
   }

   /**
    * Each call adds one pending source, which gates later emits until isReleased returns true for
    * one of its values. Registration goes through MediatorLiveData, so it must happen on the main
    * thread.
    */
   public final <V> void addSource(LiveData<V> source, Function1<? super V, Boolean> isReleased) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(isReleased, "isReleased");
      this.pendingCount++;
      QueuedLiveData<T> owner = this;

      Observer<V> observer = v -> QueuedLiveData.onSourceChanged(isReleased, owner, source, v);

      this.getOutput().addSource(source, observer);
   }

   @Override
   public void emit(T v) {
      if (!hasPending()) {
         super.emit(v);
      } else {
         queue.add(v);
      }
   }
}
