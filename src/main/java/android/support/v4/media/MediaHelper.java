/*
 * Static string, Bundle and logging helpers, plus two enum-name tables keyed by 1-based ordinals.
 * The class has no fields of its own and works both as an androidx Function that returns a
 * database's path and as a transport factory that forwards its context. INSTANCE and
 * DATABASE_INSTANCE are separate objects that behave the same. The methods that map names to
 * ordinals reject a null name with NullPointerException and an unknown name with
 * IllegalArgumentException.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.foundation.tools.v_2;

import java.io.File;
import java.util.Objects;

public final class MediaHelper implements Function, components.TransportFactory {
    public static final MediaHelper INSTANCE = new MediaHelper();

    public static final MediaHelper DATABASE_INSTANCE = new MediaHelper();

    public static Bundle createBundle(String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        return params;
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    /**
     * String concatenation uses the file's toString() text, and a null file gives "null".
     */
    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends lhs and rhs to the caller's builder, then copies that builder's entire content,
     * including anything appended earlier, into buffer. It returns a new builder that starts with
     * logMessage, and the original builder keeps its text.
     */
    public static StringBuilder appendToBuffer(StringBuilder builder, String lhs, String rhs, StringBuffer buffer, String logMessage) {
        builder.append(lhs);
        builder.append(rhs);
        buffer.append(builder.toString());
        return new StringBuilder().append(logMessage);
    }

    public static void logWarning(String suffix, String message, String tag) {
        // The third parameter is the log tag; the suffix is appended to the message, printing
        // "null" when absent.
        Log.w(tag, message.concat(String.valueOf(suffix)));
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * A null error message is appended as the text "null". v_2.a then receives the tag first and
     * the whole builder content second.
     */
    public static void logErrorMessage(Throwable error, StringBuilder builder, String tag) {
        builder.append(error.getMessage());
        v_2.a(tag, builder.toString());
    }

    /**
     * Values 1, 2 and 3 give VIDEO, IMAGE and AUDIO, matching mediaTypeOrdinal. Any other value
     * falls through to throw null and raises a NullPointerException.
     */
    public static String mediaTypeName(int mediaType) {
        switch (mediaType) {
            case 1:
                return "VIDEO";
            case 2:
                return "IMAGE";
            case 3:
                return "AUDIO";
        }
        throw null;
    }

    /**
     * Same table, but values out of range give the four-letter string "null", not a null
     * reference.
     */
    public static String mediaTypeNameOrNull(int mediaType) {
        switch (mediaType) {
            case 1:
                return "VIDEO";
            case 2:
                return "IMAGE";
            case 3:
                return "AUDIO";
            default:
                return "null";
        }
    }

    /**
     * AUTO, TEXT, BYTE and NUMERIC give ordinals 1 to 4. A null name throws NullPointerException
     * and an unknown one throws IllegalArgumentException.
     */
    public static int compactionOrdinal(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (name.equals("NUMERIC")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
    }

    public static int mediaTypeOrdinal(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("VIDEO")) {
            return 1;
        }
        if (name.equals("IMAGE")) {
            return 2;
        }
        if (name.equals("AUDIO")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.valrenex.toonface.data.vo.MediaType.".concat(name));
    }

    @Override
    public Object apply(Object s) {
        // An argument that is not a SupportSQLiteDatabase throws ClassCastException.
        return ((SupportSQLiteDatabase) s).getPath();
    }

    @Override
    public Object transportFactory(components.TransportContext transportContext) {
        // Passes the context unchanged and returns whatever TransportRegistrar.a gives back.
        return TransportRegistrar.a(transportContext);
    }
}
