// Stand-in for the Adjust SDK: logs the session and ad revenue calls it is given.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        Log.i("Adjust", "ad revenue " + revenue);
    }
}
