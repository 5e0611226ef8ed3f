/*
 * Parses a flag's raw string with Long.parseLong; text that does not parse is logged with the flag
 * name and yields null.
 */
package app.internal;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;

import javax.annotation.Nullable;

public final class LongFlag extends zzhy {
  public LongFlag(zzhv factory, String name, Long defaultValue) {
    super(factory, name, defaultValue);
  }

  @Override
  @Nullable
  public final Long a(@Nullable Object obj) {
    try {
      // A null obj also ends in the catch, because parseLong(null) throws NumberFormatException.
      return Long.parseLong((String) obj);
    } catch (NumberFormatException e) {
      Log.e("PhenotypeFlag",
          androidx.activity.result.a_2.b("Invalid long value for ", c(), ": ").append((String) obj).toString());
      return null;
    }
  }
}
