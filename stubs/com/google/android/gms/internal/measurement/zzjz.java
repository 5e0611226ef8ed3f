// Stands in for protobuf-lite's GeneratedMessageLite.ExtendableMessage (measurement SDK): zza holds
// its extensions.
package com.google.android.gms.internal.measurement;

import app.internal.FieldSet;

public class zzjz implements zzlj {
    public FieldSet zza = new FieldSet();
}
