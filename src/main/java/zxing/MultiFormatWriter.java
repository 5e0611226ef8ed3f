package zxing;

import bb.j_2;
import bb.k_2;
import bb.l_2;
import bb.n_2;
import bb.r_2;

import java.util.Map;

import zxing.a_2;
import zxing.c_2;
import zxing.h_2;

/**
 * Chooses a writer by the ordinal of format; ordinals 9, 12, 13 and any above 15 have no writer
 * and throw.
 */
public final class MultiFormatWriter implements Writer {
    @Override
    public ya.b_2 encode(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        Writer writer;
        // The order of cases follows the declared order of a_2's constants, so reordering that
        // enum changes which writer runs.
        switch (format.ordinal()) {
            case 0:
                // A new writer is made per call, so no state carries over between encodes.
                writer = new i4.d_2();
                return writer.encode(contents, format, width, height, hints);
            case 1:
                writer = new bb.b_2();
                return writer.encode(contents, format, width, height, hints);
            case 2:
                writer = new bb.f_2();
                return writer.encode(contents, format, width, height, hints);
            case 3:
                writer = new bb.h_2();
                return writer.encode(contents, format, width, height, hints);
            case 4:
                writer = new bb.d_2();
                return writer.encode(contents, format, width, height, hints);
            case 5:
                writer = new d2.c_2();
                return writer.encode(contents, format, width, height, hints);
            case 6:
                writer = new k_2();
                return writer.encode(contents, format, width, height, hints);
            case 7:
                writer = new j_2();
                return writer.encode(contents, format, width, height, hints);
            case 8:
                writer = new l_2();
                return writer.encode(contents, format, width, height, hints);
            case 10:
                writer = new cb.a_2();
                return writer.encode(contents, format, width, height, hints);
            case 11:
                writer = new eb.a_2();
                return writer.encode(contents, format, width, height, hints);
            case 14:
                writer = new n_2();
                return writer.encode(contents, format, width, height, hints);
            case 15:
                writer = new r_2();
                return writer.encode(contents, format, width, height, hints);
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
    }
}
