// Stands in for a Google measurement interface: binds a value into a scope.
package app.internal;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

public interface Listener {
    zzg bind(zzap value);
}
