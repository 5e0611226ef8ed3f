// Stands in for a scope of Google's measurement script runtime: named values in a child scope of
// its parent; values evaluate to themselves.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final zzg parent;
    public final Map<String, zzap> values = new HashMap<>();
    public final Map<String, Boolean> d = new HashMap<>();

    public zzg(zzg parent) {
        this.parent = parent;
    }

    public zzg a() {
        return new zzg(this);
    }

    public void e(String name, zzap value) {
        values.put(name, value);
    }

    public zzap b(zzap value) {
        return value;
    }
}
