// Stands in for Google measurement's script scope: values by name, a child scope.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class zzg {
    public final zzg parent;
    public final Map<String, zzap> c = new HashMap<>();
    public final Map<String, Boolean> d = new HashMap<>();

    public zzg(zzg parent) {
        this.parent = parent;
    }

    public zzg a() {
        return new zzg(this);
    }

    public void e(String name, zzap value) {
        c.put(name, value);
    }
}
