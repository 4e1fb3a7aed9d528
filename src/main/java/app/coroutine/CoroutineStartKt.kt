@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [this] block in the current thread, without dispatching, and resumes [completion]
 * with its result unless the block suspended.
 */
public fun <T> (suspend () -> T).runUndispatched(
    completion: Continuation<T>
) {
    // All resumption goes through delegate, which probeCoroutineCreated returns, rather than
    // through completion directly.
    val delegate = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The context's thread-local elements stay installed only while the block runs
        // synchronously. finally restores them whether it returns, suspends or throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (Continuation<T>) -> Any?).invoke(delegate)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the synchronous part reaches the continuation as a failure and is never
        // propagated to the caller.
        delegate.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes delegate itself later, and resuming here as well would complete it
    // twice.
    if (value === COROUTINE_SUSPENDED) return
    delegate.resumeWith(Result.success(value as T))
}

/**
 * Same as [runUndispatched], for a block with receiver type [R].
 */
public fun <R, T> (suspend R.() -> T).runUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    val delegate = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, delegate)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        delegate.resumeWith(Result.failure(e))
        return
    }
    if (value === COROUTINE_SUSPENDED) return
    delegate.resumeWith(Result.success(value as T))
}

/**
 * Runs [block] in the current thread and completes this coroutine with its result.
 * Returns the result, or [COROUTINE_SUSPENDED] while the block or child coroutines are still running.
 */
internal fun <T, R> ScopeCoroutine<T>.runUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception sends failures through the same completion path as results.
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // Children are still running, so the coroutine completes later and the caller gets
        // COROUTINE_SUSPENDED.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                // A failed completion is rethrown straight to the caller instead of being returned
                // as a value.
                throw state.cause
            }
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}
