// Stand-in for Play billing's immutable map.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

/**
 * A HashMap, so it takes changes the library's immutable map refuses.
 */
public final class zzx<K, V> extends HashMap<K, V> {
}
