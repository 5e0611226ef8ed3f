/*
 * A growable list of primitive floats, stored in elements up to a logical size, that boxes values
 * only at the List interface. Every mutator calls ensureIsMutable before touching the array.
 * Growth on a full array goes through scaleAndOffset(size, 3, 2, 1), while addAll from another
 * FloatArrayList grows to exactly the combined size. equals and hashCode compare raw float bits,
 * but indexOf uses ==.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.measurement.zzkk;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends ProtoAbstractList<Float> implements RandomAccess, FloatList {
    static {
        new FloatArrayList(new float[0], 0).isMutable = false;
    }

    /**
     * Only the first size slots hold list contents; any slots after them are spare capacity.
     */
    public float[] elements;
    public int size;

    /** Creates an empty list with room for ten elements. */
    public FloatArrayList() {
        // Capacity 10, size 0.
        this(new float[10], 0);
    }

    /**
     * Adopts the given array as the backing store without copying it; size must not exceed its
     * length.
     */
    public FloatArrayList(float[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Other bad bounds are left for System.arraycopy to reject. Example: for [a,b,c,d,e] with
        // fromIndex 1 and toIndex 3, d and e shift to slots 1 and 2 and size drops from 5 to 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            // Any other kind of list is compared by the superclass.
            return super.equals(o);
        }
        FloatArrayList other = (FloatArrayList) o;
        if (size != other.size) {
            return false;
        }

        final float[] arr = other.elements;
        for (int i = 0; i < size; i++) {
            // Comparing bits makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==.
            if (Float.floatToIntBits(elements[i]) != Float.floatToIntBits(arr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List.hashCode scheme over float bits; for example, [1.0f] hashes to 31 +
            // Float.floatToIntBits(1.0f).
            result = (31 * result) + Float.floatToIntBits(elements[i]);
        }
        return result;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Float)) {
            return -1;
        }
        float element = (Float) o;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            // This uses ==, unlike equals, so NaN is never found and 0.0f matches -0.0f.
            if (elements[i] == element) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean add(Float element) {
        addFloat(element);
        return true;
    }

    public final void addFloat(float element) {
        ensureIsMutable();
        // When the backing array is full, a larger array is made and the live prefix is copied
        // into it before the append.
        if (size == elements.length) {
            float[] newElements = new float[android.support.v4.media.QueryForLongFunction.scaleAndOffset(size, 3, 2, 1)];
            System.arraycopy(elements, 0, newElements, 0, size);
            elements = newElements;
        }

        elements[size++] = element;
    }

    @Override
    public final Float get(int index) {
        ensureIndexInRange(index);
        return elements[index];
    }

    @Override
    public final Float remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        float value = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final Float set(int index, Float element) {
        // Unboxing comes first, so a null element throws NullPointerException before the
        // mutability and index checks.
        float value = element;
        ensureIsMutable();
        ensureIndexInRange(index);
        float previousValue = elements[index];
        elements[index] = value;
        return previousValue;
    }

    @Override
    public final void add(int index, Float element) {
        float value = element;
        ensureIsMutable();
        // index may equal size, which appends the element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
        if (size < elements.length) {
            // Shift everything over to make room
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = android.support.v4.media.QueryForLongFunction.scaleAndOffset(size, 3, 2, 1);
            float[] newElements = new float[length];

            // Copy the first part directly
            System.arraycopy(elements, 0, newElements, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(elements, index, newElements, index + 1, size - index);
            elements = newElements;
        }

        elements[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends Float> collection) {
        ensureIsMutable();
        Charset charset = zzkk.a;
        Objects.requireNonNull(collection);
        // Any other collection is handed to the superclass.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList list = (FloatArrayList) collection;
        int otherSize = list.size;
        // Returns false and leaves modCount unchanged when there is nothing to add.
        if (otherSize == 0) {
            return false;
        }
        int oldSize = size;
        // Guards against int overflow of the combined size; for example, a size of
        // Integer.MAX_VALUE - 1 plus 2 more throws OutOfMemoryError.
        if (Integer.MAX_VALUE - oldSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = oldSize + otherSize;
        if (newSize > elements.length) {
            // Grows to exactly newSize, with no spare room.
            elements = Arrays.copyOf(elements, newSize);
        }
        // size is still the old value at this point, so the new elements land right after the
        // existing ones.
        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final zzkj<Float> f(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(elements, capacity), size);
    }

    public final String makeOutOfBoundsMessage(int index) {
        return androidx.core.util.a_2.b("Index:", index, ", Size:", size);
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }
}
