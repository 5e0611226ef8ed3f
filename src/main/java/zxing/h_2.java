package zxing;

/**
 * Thrown when contents cannot be encoded in the asked format.
 */
public final class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
