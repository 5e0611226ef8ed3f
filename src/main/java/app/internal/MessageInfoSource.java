/*
 * Describes a message type: its default instance, wire-format flag and syntax.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzlj;

public interface MessageInfoSource {
    zzlj getDefaultInstance();

    boolean isMessageSetWireFormat();

    int getSyntax();
}
