package app.reflect

import ic.l_2

interface KProperty2<T, V> : KProperty1<V>, l_2<T, V> {
    /**
     * The getter carries the same T and V as its property.
     */
    abstract val getter: KProperty2.Getter<T, V>

    interface Getter<T, V> : KFunction<V>, l_2<T, V>
}
