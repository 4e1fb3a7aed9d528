/*
 * Delays emissions until gate sources release. Each source added by addGatedSource is one pending
 * gate, and setValue while any gate is pending queues the value instead of emitting it. Source
 * values are only fed to their release test and are never emitted themselves. A true test detaches
 * that source and lowers the count; at zero the queue is replayed through setValue in arrival
 * order.
 */
package app.filepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QueueingLiveData<T> extends MediatorLiveData<T> {

   private final Queue<T> queue = new LinkedList();
   private int pendingCount;

   private final boolean hasPendingGates() {
      return this.pendingCount > 0;
   }

   // Removes a released source; once no gate is pending, queued values are emitted in order.
   private static final void onSourceChanged(Function1 isReleased, QueueingLiveData self, LiveData source, Object value) {
      Intrinsics.checkNotNullParameter(isReleased, "$isReleased");
      Intrinsics.checkNotNullParameter(self, "this$0");
      Intrinsics.checkNotNullParameter(source, "$source");
      if ((Boolean)isReleased.invoke(value)) {
         self.pendingCount--;
         self.removeSource(source);
      }

      // This drain runs on every source emission, released or not, but only once no gate is left.
      if (!self.hasPendingGates()) {
         // With gates A and B pending, values x and y are queued; A's release leaves one gate, and
         // B's release empties the queue, emitting x then y.
         while(!self.queue.isEmpty()) {
            self.setValue(self.queue.remove());
         }
      }

   }

   @Override
   public void setValue(T value) {
      // While any gate is pending, values wait in arrival order and are not emitted.
      if (!this.hasPendingGates()) {
         super.setValue(value);
      } else {
         this.queue.add(value);
      }

   }

   public final <V> void addGatedSource(LiveData<V> source, Function1<? super V, Boolean> isReleased) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(isReleased, "isReleased");
      // Each call adds one gate, so adding the same source twice needs two releases.
      ++this.pendingCount;
      addSource(source, value -> onSourceChanged(isReleased, this, source, value));
   }
}
