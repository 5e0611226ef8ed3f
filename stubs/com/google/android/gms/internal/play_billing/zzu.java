// Stand-in for Play billing's immutable list (the empty one only).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class zzu extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
