/*
 * A list that float elements can be appended to.
 */
package app.internal;

public interface FloatList {
    void addFloat(float element);
}
