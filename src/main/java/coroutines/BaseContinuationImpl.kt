package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Resumes through invokeSuspend; a result goes up the chain of completions until one suspends or
 * a completion of another kind takes it.
 */
internal abstract class BaseContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        // A loop instead of recursion keeps the stack flat over long completion chains.
        while (true) {
            // A continuation must have a completion when it resumes.
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                // Suspended: stop here; a later resume picks up from this frame.
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            // Released before the outcome moves up to the completion.
            current.releaseIntercepted()
            if (completion is BaseContinuationImpl) {
                current = completion
                param = outcome
            } else {
                // A completion of another kind takes the outcome and ends the loop.
                completion.resumeWith(outcome)
                return
            }
        }
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}
}

/** Marks a continuation whose intercepted one was released. */
internal object ReleasedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    /**
     * Any resume after completion throws IllegalStateException.
     */
    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }
}
