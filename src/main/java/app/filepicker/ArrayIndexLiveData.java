/*
 * Exposes each element of an array-valued LiveData as its own LiveData. Per-index views are
 * cached, so repeated calls for the same index return the same instance.
 */
package app.filepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayIndexLiveData<T> extends MutableLiveData<T[]> {
   private final HashMap<Integer, LiveData<T>> cache = new HashMap();

   private static final Object valueAt(int index, Object[] values) {
      return values[index];
   }

   /**
    * Builds a mapped LiveData on first request and caches it by index. Each later array update
    * re-reads values[index], which throws if the new array is shorter than index + 1.
    */
   public final LiveData<T> liveDataAt(final int index) {
      if (this.cache.get(index) == null) {
         Map cacheMap = this.cache;
         Integer key = index;
         // Transformations.map only recomputes while the returned LiveData has active observers.
         LiveData data = Transformations.map(this, values -> valueAt(index, values));
         Intrinsics.checkNotNullExpressionValue(data, "map(this) {\n            \u2026  it[index]\n            }");
         cacheMap.put(key, data);
      }

      Object cached = this.cache.get(index);
      Intrinsics.checkNotNull(cached);
      return (LiveData)cached;
   }
}
