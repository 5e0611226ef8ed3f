// Stands in for protobuf-lite's Internal (measurement SDK): a is UTF-8.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzkk {
    public static final Charset a = StandardCharsets.UTF_8;
}
