/*
 * Marks a KCallable that returns V as a property, adding no members.
 */
package app.reflect

interface KProperty1<out V> : KCallable<V>
