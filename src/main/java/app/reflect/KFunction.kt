/*
 * Adds function modifier flags to KCallable and makes every implementation a Kotlin Function.
 */
package app.reflect

import kotlin.Function

interface KFunction<out R> : KCallable<R>, Function<R> {
    abstract val isExternal: Boolean
    abstract val isInfix: Boolean
    abstract val isInline: Boolean
    abstract val isOperator: Boolean
    abstract override val isSuspend: Boolean
}
