/*
 * Script function named silent; calling it ignores the environment and the arguments and returns
 * the function itself as its value.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class SilentFunction extends zzai {
    public SilentFunction() {
        super("silent");
    }

    @Override
    public final zzap c(zzg environment, List list) {
        return this;
    }
}
