package app.reflect

import kotlin.reflect.KAnnotatedElement as KAnnotated
import kotlin.reflect.KClassifier

interface KEquatable<T : Any> : KClassifier, KAnnotated {
    override fun hashCode(): Int
    /**
     * Matching is declared apart from equals, alongside an overridden hashCode.
     */
    abstract fun matches(other: Any?): Boolean
}
