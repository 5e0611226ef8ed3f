/*
 * A single shared, immutable empty Iterable.
 */
package util;

import java.util.Collections;

public final class EmptySet {
    public static final Iterable<Object> ITERABLE = Collections.emptyList();
}
