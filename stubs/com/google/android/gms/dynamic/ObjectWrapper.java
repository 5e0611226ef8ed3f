// Stands in for Google's ObjectWrapper (Play services dynamic): wraps an object as an IObjectWrapper.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> T unwrap(IObjectWrapper wrapper) {
        // Only an ObjectWrapper unwraps here; the library also reads other wrappers by reflection.
        return ((ObjectWrapper<T>) wrapper).wrapped;
    }
}
