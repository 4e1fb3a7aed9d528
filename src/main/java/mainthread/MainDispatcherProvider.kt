/*
 * Builds a coroutine dispatcher for the main looper on an asynchronous Handler. On API 28 and
 * later Handler.createAsync is reached by reflection. Earlier versions use a hidden three-argument
 * constructor, with a plain Handler as the fallback.
 */
package mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainDispatcherProvider {
  @Volatile private var choreographer: Choreographer? = null
  /**
   * Any throwable during creation leaves this null, so callers must handle a missing dispatcher.
   */
  @JvmField internal val mainDispatcher: HandlerDispatcher? = try {
    createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
  } catch (e: Throwable) {
    null
  }

  @JvmStatic
  @SuppressLint("DiscouragedPrivateApi")
  fun createMainHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val m = Handler::class.java.getDeclaredMethod(
          "createAsync", Looper::class.java
        )
        m.invoke(null, looper) as Handler
      } else {
        // Only NoSuchMethodException falls back to a plain Handler; other reflective failures
        // propagate to the caller.
        try {
          val c = Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
          )
          c.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
          // Hidden constructor absent. Fall back to non-async constructor.
          Handler(looper)
        }
      }
    } else {
      Handler(looper)
    }
  }
}
