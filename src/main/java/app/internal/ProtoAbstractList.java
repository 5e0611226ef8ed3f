package app.internal;

import com.google.android.gms.internal.measurement.zzkj;

import java.util.AbstractList;

/** List base that refuses changes once isMutable is cleared. */
public abstract class ProtoAbstractList<E> extends AbstractList<E> implements zzkj<E> {
    public boolean isMutable = true;

    /**
     * Call before every change; after isMutable is cleared each change throws.
     */
    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
