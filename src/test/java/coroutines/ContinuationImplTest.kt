/*
 * Checks ContinuationImpl through a Step subclass that prefixes "step " to the value it resumes
 * with. Two Steps chained onto an outer continuation show that resuming the first runs each
 * invokeSuspend in turn and hands the result outward, and that intercepted() asks the context's
 * interceptor once and returns the same object afterwards. With no interceptor in the context,
 * intercepted() returns the continuation itself.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ContinuationImplTest {
    private class Step(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = "step " + result.getOrThrow()
    }

    @Test
    fun resumesThroughInvokeSuspendAndCachesTheInterceptedContinuation() {
        var intercepts = 0
        val interceptor = object : ContinuationInterceptor {
            override val key = ContinuationInterceptor
            override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
                intercepts++
                return continuation
            }
        }
        var done: Result<Any?>? = null
        val outer = Continuation<Any?>(interceptor) { done = it }
        val step = Step(Step(outer))
        assertSame(step.intercepted(), step.intercepted())
        assertEquals(1, intercepts)
        step.resumeWith(Result.success(1))
        // Traced: 1 becomes "step 1" in the resumed step and "step step 1" in the step wrapping
        // outer, which then reaches done.
        assertEquals("step step 1", done!!.getOrNull())

        val plain = Step(Continuation<Any?>(EmptyCoroutineContext) {})
        assertSame(plain, plain.intercepted())
    }
}
