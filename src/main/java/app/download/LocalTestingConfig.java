package app.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Holds the application context. The local testing directory is read from the
 * "local_testing_dir" meta-data entry of the application's manifest.
 */
public final class LocalTestingConfig {
  /**
   * Stored as given; the caller decides whether this is the application context.
   */
  public final Context appContext;

  /** Returns the "local_testing_dir" meta-data value of the application, or null if it is absent. */
  @Nullable
  public static String readLocalTestingDir(Context context) {
    Bundle metaData = null;
    try {
      metaData =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData;
    } catch (PackageManager.NameNotFoundException e) {
      // A package that cannot be found is treated like a missing entry rather than an error.
      return null;
    }
    if (metaData == null) {
      return null;
    }
    return metaData.getString("local_testing_dir");
  }

  public LocalTestingConfig(Context context) {
    this.appContext = context;
  }
}
