/*
 * Records the objects passed with crash reports. While enabled, it also logs the throwable and
 * sends a CrashShield report whenever Debug reports that debugging is on. Reported objects are
 * held in a weak set, so isTracked answers true only for objects that have not yet been
 * garbage-collected.
 */
package app.crash;

import reporting.CrashLogger;
import reporting.CrashReport;
import app.sdk.LoggingBehavior;
import app.sdk.SdkConfig;
import sdk.Debug;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class CrashGuard {

    /**
     * WeakHashMap-backed set: an entry disappears once nothing else references the object.
     * Membership uses equals and hashCode, not identity.
     */
    public static final Set<Object> weakObjects = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Off by default. Until it is set true, report returns at once, so nothing is tracked, logged
     * or sent.
     */
    public static boolean enabled = false;

    public static void report(Throwable t, Object obj) {
        if (!enabled) return;

        weakObjects.add(obj);
        // Reading the field makes sure SdkConfig is initialized.
        HashSet<LoggingBehavior> loggingBehaviors = SdkConfig.loggingBehaviors;

        if (Debug.isEnabled()) {
            CrashLogger.log(t);
            CrashReport report = new CrashReport(t, CrashReport.Type.CrashShield, null);
            report.send();
        }
    }

    public static boolean isTracked(Object obj) {
        // Gives false both for objects never reported and for objects reported while disabled.
        return weakObjects.contains(obj);
    }
}
