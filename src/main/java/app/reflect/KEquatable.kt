/*
 * Declares a classifier that must define hashCode and a matches test against any object.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

interface KEquatable<T : Any> : KClassifier, KAnnotatedElement {
    override fun hashCode(): Int
    abstract fun matches(other: Any?): Boolean
}
