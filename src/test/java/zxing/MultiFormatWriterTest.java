/*
 * Checks that the MultiFormatWriter of this package gives, for one sample content per format, a
 * result equal to ZXing's own writer at 120×60 with a margin of 2, and that it throws
 * IllegalArgumentException for MaxiCode and for an EAN-13 whose check digit is wrong.
 */
package zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class MultiFormatWriterTest {
    private static final Map<BarcodeFormat, String> CONTENTS = new EnumMap<>(BarcodeFormat.class);

    static {
        CONTENTS.put(BarcodeFormat.AZTEC, "toonface");
        CONTENTS.put(BarcodeFormat.CODABAR, "A123456B");
        CONTENTS.put(BarcodeFormat.CODE_39, "TOON42");
        CONTENTS.put(BarcodeFormat.CODE_93, "TOON42");
        CONTENTS.put(BarcodeFormat.CODE_128, "toon-42");
        CONTENTS.put(BarcodeFormat.DATA_MATRIX, "toonface");
        CONTENTS.put(BarcodeFormat.EAN_8, "1234567");
        // Twelve digits, so the writer adds the check digit: 5+0+2+4+2+4 = 17 plus 3×(9+1+3+1+3+5)
        // = 66 makes 83, and 7 brings it to 90.
        CONTENTS.put(BarcodeFormat.EAN_13, "590123412345");
        CONTENTS.put(BarcodeFormat.ITF, "12345678");
        CONTENTS.put(BarcodeFormat.PDF_417, "toonface");
        CONTENTS.put(BarcodeFormat.QR_CODE, "https://example.com/toon");
        CONTENTS.put(BarcodeFormat.UPC_A, "03600029145");
        CONTENTS.put(BarcodeFormat.UPC_E, "0123456");
    }

    @Test
    public void eachFormatGivesZxingsMatrix() throws Exception {
        for (Map.Entry<BarcodeFormat, String> e : CONTENTS.entrySet()) {
            Object ours = new MultiFormatWriter().encode(e.getValue(), e.getKey(), 120, 60,
                    Collections.singletonMap(EncodeHintType.MARGIN, 2));
            Object core = new com.google.zxing.MultiFormatWriter().encode(e.getValue(), e.getKey(), 120, 60,
                    Collections.singletonMap(EncodeHintType.MARGIN, 2));
            // Compares by equals, which for ZXing's BitMatrix means the same size and the same
            // bits, and the format name tells which entry failed.
            assertEquals(e.getKey().name(), core, ours);
        }
    }

    @Test
    public void formatsWithoutWriterAndBadContentsThrow() {
        // ZXing's writer throws IllegalArgumentException for MaxiCode, having no encoder for it.
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("1", BarcodeFormat.MAXICODE, 10, 10, null));
        // an EAN-13 check digit that does not match is refused by the writer
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("5901234123458", BarcodeFormat.EAN_13, 100, 50, null));
    }
}
