// Stands in for protobuf-lite's ProtobufList (measurement SDK): f copies with a new capacity.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzkj<E> extends List<E> {
    zzkj<E> f(int capacity);
}
