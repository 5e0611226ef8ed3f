/*
 * Declares how a message's extensions are fetched, checked for and made immutable.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzlj;

public abstract class ExtensionSchema {
    public abstract void makeImmutable(Object message);

    public abstract FieldSet getExtensions(Object message);

    public abstract boolean hasExtensions(zzlj message);
}
