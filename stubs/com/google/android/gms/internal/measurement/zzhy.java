// Stands in for Google's PhenotypeFlag (measurement): a named flag that parses its text; h counts
// changes seen in the settings store.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class zzhy<T> {
    public static final AtomicInteger h = new AtomicInteger();
    private final String name;

    public zzhy(zzhv factory, String name, T defaultValue) {
        this.name = name;
    }

    public abstract T a(Object value);

    public final String c() {
        return name;
    }
}
