/*
 * Base for suspend lambdas with restricted suspension that exposes their parameter count as arity;
 * without a completion, toString renders the lambda, otherwise the continuation's own text.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) :
    RestrictedContinuationImpl(completion),
    FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // for lambda
        else super.toString()
}
