/*
 * Adds freezing to FieldMap. makeImmutable wraps chosen values and the overflow map as
 * unmodifiable, then sets isImmutable so that later puts throw.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzjs;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ArrayFieldMap extends FieldMap {
    public ArrayFieldMap(int arraySize) {
        super(arraySize);
    }

    /** Freezes the map; the lists of repeated fields become unmodifiable. */
    public void makeImmutable() {
        // A second call returns at once, so wrappers are never stacked.
        if (isImmutable) {
            return;
        }
        for (Map.Entry<Object, Object> entry : entrySet()) {
            // Only entries whose key's zzc() is true are wrapped, and their value must be a List
            // or the cast fails.
            if (((zzjs) entry.getKey()).zzc()) {
                entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
            }
        }
        overflowEntries = Collections.unmodifiableMap(overflowEntries);
        isImmutable = true;
    }
}
