/*
 * Holds a message's extension values keyed by zzjs descriptors in an ArrayFieldMap and checks each
 * value's type before it is stored. setField checks single values directly; for repeated values it
 * copies the list and checks each element. It also raises hasLazyField when it stores a single
 * zzko value. clone rebuilds a fresh set by replaying setField over the array entries and then the
 * overflow entries. Equality and hashing depend only on the map.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.internal.measurement.zzke;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzko;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zznb;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import util.EmptySet;

public final class FieldSet {

  public static final int ZERO = 0;

  static {
    new FieldSet(true);
  }

  public final FieldMap fields;

  /**
   * Kept in step with the frozen map by the immutable constructor and by
   * GeneratedSchema.makeImmutable.
   */
  public boolean isImmutable;

  /**
   * Becomes true once a single zzko value is stored; clone copies it across explicitly.
   */
  public boolean hasLazyField = false;

  /** Construct an empty FieldSet. */
  public FieldSet() {
    this.fields = new ArrayFieldMap(16);
  }

  /**
   * Construct a new, immutable FieldSet.
   *
   * @param dummy some dummy parameter to distinguish this constructor from the public constructor.
   */
  public FieldSet(final boolean dummy) {
    // Zero capacity, because this map is frozen immediately below.
    this.fields = new ArrayFieldMap(0);
    if (!isImmutable) {
      ((ArrayFieldMap) fields).makeImmutable();
      isImmutable = true;
    }
    if (!isImmutable) {
      ((ArrayFieldMap) fields).makeImmutable();
      isImmutable = true;
    }
  }

  /**
   * Throws IllegalArgumentException unless the value's class suits the descriptor's java type; a
   * null value throws NullPointerException first. For example, a descriptor whose type ordinal is
   * 1 accepts only Long, so an Integer value is rejected.
   */
  public static final void checkFieldType(zzjs descriptor, Object value) {
    zznb type = descriptor.zzb();
    Charset charset = zzkk.a;
    Objects.requireNonNull(value);

    boolean valid;
    // Cases follow the ordinal of the field's java type.
    switch (type.c.ordinal()) {
      case 0:
        valid = value instanceof Integer;
        break;
      case 1:
        valid = value instanceof Long;
        break;
      case 2:
        valid = value instanceof Float;
        break;
      case 3:
        valid = value instanceof Double;
        break;
      case 4:
        valid = value instanceof Boolean;
        break;
      case 5:
        valid = value instanceof String;
        break;
      case 6:
        // Byte fields accept either a zzjb or a raw byte[].
        valid = value instanceof zzjb || value instanceof byte[];
        break;
      case 7:
        // Accepts either a plain Integer or a zzke.
        valid = value instanceof Integer || value instanceof zzke;
        break;
      case 8:
        valid = value instanceof zzlj || value instanceof zzko;
        break;
      default:
        valid = false;
        break;
    }
    if (valid) {
      return;
    }
    throw new IllegalArgumentException(
        String.format(
            "Wrong object type used with protocol message reflection.\n"
                + "Field number: %d, field java type: %s, value type: %s\n",
            descriptor.zza(), descriptor.zzb().c, value.getClass().getName()));
  }

  /**
   * Set a field to a value.
   */
  public final void setField(final zzjs descriptor, Object value) {
    // For a repeated descriptor the value must be a List, and each element is checked on its own
    // rather than the list as a whole.
    if (descriptor.zzc()) {
      // Wrap the contents in a new list so that the caller cannot change the list's contents
      // after setting it.
      final List<Object> newList = new ArrayList<Object>();
      if (value instanceof List) {
        newList.addAll((List<?>) value);
      } else {
        throw new IllegalArgumentException(
            "Wrong object type used with protocol message reflection.");
      }

      for (final Object element : newList) {
        checkFieldType(descriptor, element);
      }
      value = newList;
    } else {
      checkFieldType(descriptor, value);
    }

    // This test runs after the repeated branch has replaced value with an ArrayList, so a list of
    // zzko elements leaves the flag unchanged.
    if (value instanceof zzko) {
      hasLazyField = true;
    }
    fields.put(descriptor, value);
  }

  /** See {@code Object.clone()}. */
  @Override
  public final FieldSet clone() throws CloneNotSupportedException {
    // Built with the public constructor, so the copy starts mutable even when this set is frozen.
    FieldSet clone = new FieldSet();
    // Each entry goes back through setField, which checks values again and copies repeated lists
    // again.
    for (int i = 0; i < fields.getNumArrayEntries(); i++) {
      Map.Entry entry = fields.getEntryAt(i);
      clone.setField((zzjs) entry.getKey(), entry.getValue());
    }
    // An empty overflow map is replaced by EmptySet.ITERABLE instead of asking it for an entry
    // set.
    for (Object element : fields.overflowEntries.isEmpty() ? EmptySet.ITERABLE : fields.overflowEntries.entrySet()) {
      Map.Entry entry = (Map.Entry) element;
      clone.setField((zzjs) entry.getKey(), entry.getValue());
    }
    // Set directly because setField raises the flag only for single zzko values.
    clone.hasLazyField = hasLazyField;
    return clone;
  }

  /** Compares two FieldSets for equality. */
  @SuppressWarnings("EqualsHashCode")
  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FieldSet)) {
      return false;
    }

    final FieldSet other = (FieldSet) object;
    // Only the maps are compared, so isImmutable and hasLazyField play no part in equality.
    return fields.equals(other.fields);
  }

  /** Get a hash code of the fields in this field set. */
  @Override
  public final int hashCode() {
    return fields.hashCode();
  }
}
