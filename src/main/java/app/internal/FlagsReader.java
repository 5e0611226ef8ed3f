/*
 * Looks up a flag's string value by its key.
 */
package app.internal;

public interface FlagsReader {
    String getFlag(String key);
}
