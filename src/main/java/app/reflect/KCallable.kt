/*
 * Declares a callable member that mirrors Kotlin reflection: it can be invoked with positional
 * arguments or with a map, and it exposes its modifiers, name, parameters, return type and
 * visibility.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KType
import kotlin.reflect.KVisibility

interface KCallable<out R> : KAnnotatedElement {
    abstract fun call(vararg args: Any?): R
    /**
     * Arguments are keyed by Any, not by parameter objects.
     */
    abstract fun callBy(args: Map<Any, Any>): R
    abstract val isAbstract: Boolean
    abstract val isFinal: Boolean
    abstract val isOpen: Boolean
    abstract val isSuspend: Boolean
    abstract val name: String
    abstract val parameters: List<Any>
    abstract val returnType: KType
    abstract val typeParameters: List<Any>
    abstract val visibility: KVisibility?
}
