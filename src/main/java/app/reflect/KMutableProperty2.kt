/*
 * Joins KProperty2 and KProperty1 into one interface without adding members.
 */
package app.reflect

interface KMutableProperty2<T, V> : KProperty2<T, V>, KProperty1<V>
