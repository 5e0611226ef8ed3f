package codec;

import encoding.EncodeContext;
import encoding.Encoder;

/**
 * Base of the triplet encodations (C40, Text, X12): three values packed into two codewords.
 */
public abstract class BaseEncoder implements Encoder {

    public abstract int encodeChar(char c, StringBuilder sb);

    public abstract void finish(EncodeContext context, StringBuilder buffer);

    public abstract int blockSize();

    /** Writes the first three buffered values as two codewords and drops them from the buffer. */
    public void writeBlock(EncodeContext context, StringBuilder buffer) {
        // Needs three buffered values; 1, 2, 3 give 1684, written as 6 and 148.
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.codewords.append((char) (v / 256));
        context.codewords.append((char) (v % 256));
        buffer.delete(0, 3);
    }
}
