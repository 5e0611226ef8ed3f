// Stands in for Google's Gservices constants (measurement): the settings content URI and the
// true/false patterns of flag text.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.regex.Pattern;

public final class zzgz {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern b = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern c = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}
