// Stands in for a named function value of Google's measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class zzai extends zzap {
    public zzai(String name) {
        super(name);
    }

    public abstract zzap c(zzg environment, List list);
}
