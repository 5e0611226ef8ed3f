/*
 * Assorted static helpers: integer scaling, single-entry maps, builder shortcuts, a table of HTTP
 * method names and a parser for mapping-method names. The class is also a stateless androidx
 * Function that runs a SupportSQLiteStatement with simpleQueryForLong, and INSTANCE is its shared
 * object.
 */
package android.support.v4.media;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.Objects;

public final class QueryForLongFunction implements Function {
    public static final QueryForLongFunction INSTANCE = new QueryForLongFunction();

    /**
     * Integer division happens before adding offset, so fractions are truncated. Example: 5 * 3 /
     * 2 + 1 = 8.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // The product is computed in int first and can overflow before the division. A divisor of
        // 0 throws ArithmeticException.
        return value * multiplier / divisor + offset;
    }

    public static com.mbridge.msdk.c.a_2 resolveAdapter(com.mbridge.msdk.c.b_2 settings) {
        return settings.b(com.mbridge.msdk.foundation.controller.a_2.d().g());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Returns a mutable HashMap, so callers may add more entries.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap result = new HashMap<>();
        result.put(key, value);
        return result;
    }

    public static void appendThree(StringBuilder builder, String text, char c, String suffix) {
        builder.append(text);
        builder.append(c);
        builder.append(suffix);
    }

    /**
     * Only 1 (GET) and 2 (POST) are valid; any other value throws a NullPointerException.
     */
    public static String httpMethodName(int method) {
        switch (method) {
            case 1:
                return "GET";
            case 2:
                return "POST";
        }
        throw null;
    }

    /**
     * MANUAL gives 1 and INFERENCE gives 2. A null name or an unknown one throws.
     */
    public static int mappingMethodOrdinal(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("MANUAL")) {
            return 1;
        }
        if (name.equals("INFERENCE")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod."
                .concat(name));
    }

    @Override
    public Object apply(Object s) {
        // Returns the single value of a one-row, one-column query, boxed as a Long. An argument
        // that is not a statement throws ClassCastException.
        return ((SupportSQLiteStatement) s).simpleQueryForLong();
    }
}
