package ya;

import com.google.zxing.common.BitMatrix;

/**
 * The encoded barcode: zxing's bit matrix, one bit a module.
 */
public final class b_2 {
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }
}
