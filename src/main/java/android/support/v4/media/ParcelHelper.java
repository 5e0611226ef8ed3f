/*
 * Static concatenation and logging helpers, a table from ordinal to network-type name, a parser
 * from action-type name to ordinal, and two methods that read an IObjectWrapper from a binder in a
 * Parcel. The same object also works as an androidx Function that runs a SupportSQLiteStatement as
 * an update or delete. The class keeps no state, so INSTANCE can be shared.
 */
package android.support.v4.media;

import android.os.Parcel;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzarx;
import com.mbridge.msdk.foundation.tools.v_2;

import java.util.Objects;

public final class ParcelHelper implements Function {
    public static final ParcelHelper INSTANCE = new ParcelHelper();

    /**
     * The ints are written as decimal text, so ("r", 2, "x", 3, "!") gives r2x3!.
     */
    public static String concatFive(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /**
     * Appends to the caller's builder and returns its full content, so text appended earlier is
     * included.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * The tag is the third parameter. message and suffix are joined with no separator, and a null
     * suffix becomes "null".
     */
    public static void logMessage(String message, String suffix, String tag) {
        v_2.a(tag, message + suffix);
    }

    public static void appendFour(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    /**
     * Ordinals 1 to 8 run from NETWORK_ETHERNET to NETWORK_NO. Any other value throws a
     * NullPointerException through throw null.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NETWORK_ETHERNET";
            case 2:
                return "NETWORK_WIFI";
            case 3:
                return "NETWORK_5G";
            case 4:
                return "NETWORK_4G";
            case 5:
                return "NETWORK_3G";
            case 6:
                return "NETWORK_2G";
            case 7:
                return "NETWORK_UNKNOWN";
            case 8:
                return "NETWORK_NO";
        }
        throw null;
    }

    /**
     * Matches the action-type names CLICK, SELECTED and TEXT_CHANGED, not the network names above.
     */
    public static int actionTypeOrdinal(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("CLICK")) {
            return 1;
        }
        if (name.equals("SELECTED")) {
            return 2;
        }
        if (name.equals("TEXT_CHANGED")) {
            return 3;
        }
        // An unknown name, including one in different case, throws with the name appended.
        throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                .concat(name));
    }

    @Override
    public Object apply(Object s) {
        // Returns the affected row count from executeUpdateDelete, boxed as an Integer.
        return ((SupportSQLiteStatement) s).executeUpdateDelete();
    }

    public static IObjectWrapper readWrapperAndRecycle(Parcel parcel) {
        // The binder must be read before recycle, because a recycled Parcel goes back to the pool
        // and may be reused.
        IObjectWrapper base = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // After this call the caller must not use parcel again.
        parcel.recycle();
        return base;
    }

    public static IObjectWrapper readWrapperAndFinish(Parcel value, Parcel output) {
        // Only value is read here, and it is not recycled. output is handed to zzarx.b.
        IObjectWrapper base = IObjectWrapper.Stub.asInterface(value.readStrongBinder());
        zzarx.b(output);
        return base;
    }
}
