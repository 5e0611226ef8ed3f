/*
 * Arity-carrying lambda base built on ContinuationImpl, so its context comes from the completion
 * and its interceptor is cached; toString works the same way.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class InterceptedArityLambda(
    override val arity: Int, completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // for lambda
        else super.toString()
}
