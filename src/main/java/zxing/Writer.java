package zxing;

import java.util.Map;

import zxing.a_2;
import zxing.c_2;
import zxing.h_2;

/**
 * Single encode entry point shared by every format writer, failing with h_2.
 */
public interface Writer {
    ya.b_2 encode(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2;
}
