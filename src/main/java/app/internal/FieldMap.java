/*
 * put keeps the list part sorted by a linear scan. When the list is full, its largest entry moves
 * to the TreeMap. As a result, every overflow key exceeds every list key. Keys must be mutually
 * Comparable, or put throws ClassCastException.
 */
package app.internal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Map sorted by key: the first arraySize entries in a list, the rest in overflowEntries; put fails
 * once frozen.
 */
public class FieldMap extends AbstractMap<Object, Object> {
    public final int arraySize;
    public final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    public Map<Object, Object> overflowEntries = new TreeMap<>();
    public boolean isImmutable;

    public FieldMap(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getNumArrayEntries() {
        return entries.size();
    }

    public Map.Entry<Object, Object> getEntryAt(int index) {
        return entries.get(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object put(Object key, Object value) {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
        int i = 0;
        // cmp starts at 1 so that an empty list is never taken as a match.
        int cmp = 1;
        while (i < entries.size() && (cmp = ((Comparable<Object>) entries.get(i).getKey()).compareTo(key)) < 0) {
            i++;
        }
        if (i < entries.size() && cmp == 0) {
            return entries.get(i).setValue(value);
        }
        // Take arraySize 2 with keys 1 and 3 held. Putting 5 scans to i = 2 and goes to overflow.
        // Putting 2 stops at i = 1 and evicts 3 below, leaving [1, 2] and overflow {3}.
        if (i >= arraySize) {
            return overflowEntries.put(key, value);
        }
        if (entries.size() == arraySize) {
            // Evicting the list's largest key keeps every overflow key above every list key.
            Map.Entry<Object, Object> last = entries.remove(arraySize - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        entries.add(i, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        // List entries come first, then the TreeMap's entries in key order, so iteration is
        // ascending. A new set is built on each call, and AbstractMap's get and containsKey scan
        // it.
        Set<Map.Entry<Object, Object>> all = new LinkedHashSet<>(entries);
        all.addAll(overflowEntries.entrySet());
        return all;
    }
}
