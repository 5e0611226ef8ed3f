/*
 * Implements the script function log. When it gets a single argument, that argument is the
 * message. Otherwise the first argument is a level and the second is the message, and up to three
 * more arguments become extra strings. Each path forwards to logger.e.a with isEnabled and isDebug
 * and returns zzap.h0.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends zzai {
  public final boolean isDebug;
  public final boolean isEnabled;
  public final zzt logger;

  public LogFunction(zzt logger, boolean enabled, boolean debug) {
    super("log");
    this.logger = logger;
    this.isEnabled = enabled;
    this.isDebug = debug;
  }

  @Override
  public final zzap c(zzg environment, List list) {
    zzh.i("log", 1, list);
    if (list.size() == 1) {
      // A lone argument is logged at priority 3 with no extra strings.
      this.logger.e.a(3, environment.b((zzap) list.get(0)).zzi(), Collections.emptyList(), this.isEnabled, this.isDebug);
      return zzap.h0;
    }
    int level = zzh.b(environment.b((zzap) list.get(0)).zzh());
    // Map the requested level onto the logger's priority.
    int priority = level != 2 ? level != 3 ? level != 5 ? level != 6 ? 3 : 2 : 5 : 1 : 4;
    String message = environment.b((zzap) list.get(1)).zzi();
    if (list.size() == 2) {
      this.logger.e.a(priority, message, Collections.emptyList(), this.isEnabled, this.isDebug);
      return zzap.h0;
    }
    ArrayList extraArgs = new ArrayList();
    // Math.min keeps only indices 2 to 4, so arguments after the fifth are ignored.
    for (int index = 2; index < Math.min(list.size(), 5); index++) {
      extraArgs.add(environment.b((zzap) list.get(index)).zzi());
    }
    this.logger.e.a(priority, message, extraArgs, this.isEnabled, this.isDebug);
    return zzap.h0;
  }
}
