package app.internal;

import com.google.android.gms.internal.measurement.zzjz;
import com.google.android.gms.internal.measurement.zzlj;

public final class GeneratedSchema extends ExtensionSchema {
    public GeneratedSchema() {
    }

    @Override
    public final void makeImmutable(Object obj) {
        FieldSet extensions = ((zzjz) obj).zza;
        // Both methods read the extensions field and then always throw.
        throw null;
    }

    @Override
    public final FieldSet getExtensions(Object obj) {
        FieldSet extensions = ((zzjz) obj).zza;
        throw null;
    }

    @Override
    public final boolean hasExtensions(zzlj message) {
        // Only zzjz messages count as having extensions.
        return message instanceof zzjz;
    }
}
