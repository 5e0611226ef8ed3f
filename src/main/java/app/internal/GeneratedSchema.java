/*
 * Extension schema for messages that are zzjz instances. Their FieldSet lives in zza, and
 * makeImmutable freezes that set's map in place.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzjz;
import com.google.android.gms.internal.measurement.zzlj;

public final class GeneratedSchema extends ExtensionSchema {
    public GeneratedSchema() {
    }

    @Override
    public final void makeImmutable(Object obj) {
        FieldSet extensions = ((zzjz) obj).zza;
        // Freezes the extensions in place.
        ((ArrayFieldMap) extensions.fields).makeImmutable();
        // Keeps the set's flag in step with its frozen map.
        extensions.isImmutable = true;
    }

    @Override
    public final FieldSet getExtensions(Object obj) {
        return ((zzjz) obj).zza;
    }

    @Override
    public final boolean hasExtensions(zzlj message) {
        // Decided by type alone, whether or not the set holds any entries.
        return message instanceof zzjz;
    }
}
