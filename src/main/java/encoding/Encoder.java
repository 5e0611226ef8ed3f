/*
 * One-method contract for an encoder that works on a shared EncodeContext.
 */
package encoding;

public interface Encoder {
    void encode(EncodeContext context);
}
