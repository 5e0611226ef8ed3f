/*
 * A growable list of references, stored in elements up to a logical size. EMPTY is a shared
 * zero-length instance that the static block marks as not mutable. Every mutator calls
 * ensureIsMutable first. Appending grows the array to size * 3 / 2 + 1, inserting grows it through
 * scaleAndOffset, and f copies the list into one of a chosen capacity.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzkj;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList<E> extends ProtoAbstractList<E> implements RandomAccess {
  public static final ObjectArrayList<Object> EMPTY = new ObjectArrayList<>(new Object[0], 0);

  static {
    EMPTY.isMutable = false;
  }

  public Object[] elements;
  public int size;

  /**
   * Adopts the array without copying it; slots from size onward are spare.
   */
  public ObjectArrayList(Object[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  @Override
  public final void add(int index, E element) {
    ensureIsMutable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
    if (size < elements.length) {
      // Shift everything starting with index up.
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = android.support.v4.media.QueryForLongFunction.scaleAndOffset(size, 3, 2, 1);
      Object[] newElements = new Object[length];
      // Copies the prefix, then the suffix one slot further along, which leaves index free in the
      // new array.
      System.arraycopy(elements, 0, newElements, 0, index);
      System.arraycopy(elements, index, newElements, index + 1, size - index);
      this.elements = newElements;
    }
    elements[index] = element;
    size++;
    modCount++;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final E get(int index) {
    ensureIndexInRange(index);
    return (E) elements[index];
  }

  public final String makeOutOfBoundsMessage(int index) {
    return androidx.core.util.a_2.b("Index:", index, ", Size:", size);
  }

  public final void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  @Override
  public final E remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    Object value = elements[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    @SuppressWarnings("unchecked")
    E oldValue = (E) value;
    return oldValue;
  }

  @Override
  public final E set(int index, E element) {
    ensureIsMutable();
    ensureIndexInRange(index);
    Object oldValue = elements[index];
    elements[index] = element;
    modCount++;
    @SuppressWarnings("unchecked")
    E replaced = (E) oldValue;
    return replaced;
  }

  @Override
  public final boolean add(E e) {
    ensureIsMutable();
    if (size == elements.length) {
      // Example: a full array of 4 grows to 7, and a zero-length one grows to 1, so even an empty
      // backing array can take an append.
      elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
    }
    elements[size++] = e;
    modCount++;
    return true;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final zzkj<E> f(int capacity) {
    // A capacity below size throws IllegalArgumentException; for example, size 3 with capacity 8
    // keeps the 3 elements and adds 5 empty slots.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    Object[] newElements = Arrays.copyOf(elements, capacity);
    return new ObjectArrayList<>(newElements, size);
  }
}
