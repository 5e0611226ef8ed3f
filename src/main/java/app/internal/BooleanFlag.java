/*
 * Turns a flag's raw string into a Boolean by matching it against two zzgz patterns: the first
 * pattern gives true and the second gives false. Any other text is logged with the flag name and
 * yields null.
 */
package app.internal;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzgz;
import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;

import javax.annotation.Nullable;

public final class BooleanFlag extends zzhy {
  public BooleanFlag(zzhv factory, String name, Boolean defaultValue) {
    super(factory, name, defaultValue);
  }

  @Override
  @Nullable
  public final Boolean a(@Nullable Object obj) {
    // The value is cast to CharSequence, so a non-string value fails here before either pattern is
    // tried.
    if (zzgz.b.matcher((CharSequence) obj).matches()) {
      return Boolean.TRUE;
    }
    if (zzgz.c.matcher((CharSequence) obj).matches()) {
      return Boolean.FALSE;
    }
    Log.e("PhenotypeFlag",
        androidx.activity.result.a_2.b("Invalid boolean value for ", c(), ": ").append((String) obj).toString());
    // Null here means the text matched neither pattern, which is different from false.
    return null;
  }
}
