/*
 * Dispatches an encode request to the ZXing writer for the given BarcodeFormat. It creates a new
 * writer on every call and passes all arguments through unchanged. Ordinals with no case here,
 * namely 9, 12, 13 and any from 16 up, end in IllegalArgumentException naming the format. Checks
 * on contents, size and hints are left to the chosen writer, which may throw WriterException or
 * its own errors.
 */
package zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class MultiFormatWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // The order of cases follows the declared order of BarcodeFormat's constants, so reordering
        // that enum changes which writer runs.
        switch (format.ordinal()) {
            // A null format fails with NullPointerException at ordinal() before any case is
            // chosen.
            case 0:
                return new AztecWriter().encode(contents, format, width, height, hints);
            case 1:
                return new CodaBarWriter().encode(contents, format, width, height, hints);
            case 2:
                return new Code39Writer().encode(contents, format, width, height, hints);
            case 3:
                return new Code93Writer().encode(contents, format, width, height, hints);
            case 4:
                return new Code128Writer().encode(contents, format, width, height, hints);
            case 5:
                return new DataMatrixWriter().encode(contents, format, width, height, hints);
            case 6:
                return new EAN8Writer().encode(contents, format, width, height, hints);
            case 7:
                return new EAN13Writer().encode(contents, format, width, height, hints);
            case 8:
                return new ITFWriter().encode(contents, format, width, height, hints);
            case 10:
                return new PDF417Writer().encode(contents, format, width, height, hints);
            case 11:
                return new QRCodeWriter().encode(contents, format, width, height, hints);
            case 14:
                return new UPCAWriter().encode(contents, format, width, height, hints);
            case 15:
                return new UPCEWriter().encode(contents, format, width, height, hints);
            // Example: a format at ordinal 12 matches no case and lands here; String.valueOf gives
            // the constant's name, which is appended to the message.
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
    }
}
