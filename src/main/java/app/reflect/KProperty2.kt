/*
 * Declares a property that can be read as a T-to-V function, with a matching getter.
 */
package app.reflect

interface KProperty2<T, V> : KProperty1<V>, (T) -> V {
    abstract val getter: KProperty2.Getter<T, V>

    interface Getter<T, V> : KFunction<V>, (T) -> V
}
