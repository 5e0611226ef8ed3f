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
    private static final Map<a_2, String> CONTENTS = new EnumMap<>(a_2.class);

    static {
        CONTENTS.put(a_2.AZTEC, "toonface");
        CONTENTS.put(a_2.CODABAR, "A123456B");
        CONTENTS.put(a_2.CODE_39, "TOON42");
        CONTENTS.put(a_2.CODE_93, "TOON42");
        CONTENTS.put(a_2.CODE_128, "toon-42");
        CONTENTS.put(a_2.DATA_MATRIX, "toonface");
        CONTENTS.put(a_2.EAN_8, "1234567");
        CONTENTS.put(a_2.EAN_13, "590123412345");
        CONTENTS.put(a_2.ITF, "12345678");
        CONTENTS.put(a_2.PDF_417, "toonface");
        CONTENTS.put(a_2.QR_CODE, "https://example.com/toon");
        CONTENTS.put(a_2.UPC_A, "03600029145");
        CONTENTS.put(a_2.UPC_E, "0123456");
    }

    @Test
    public void eachFormatGivesZxingsMatrix() throws Exception {
        for (Map.Entry<a_2, String> e : CONTENTS.entrySet()) {
            ya.b_2 ours = new MultiFormatWriter().encode(e.getValue(), e.getKey(), 120, 60,
                    Collections.singletonMap(c_2.MARGIN, 2));
            Object core = new com.google.zxing.MultiFormatWriter().encode(e.getValue(),
                    BarcodeFormat.valueOf(e.getKey().name()), 120, 60,
                    Collections.singletonMap(EncodeHintType.MARGIN, 2));
            assertEquals(e.getKey().name(), core, ours.matrix);
        }
    }

    @Test
    public void formatsWithoutWriterAndBadContentsThrow() {
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("1", a_2.MAXICODE, 10, 10, null));
        // an EAN-13 check digit that does not match is refused by the writer
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("5901234123458", a_2.EAN_13, 100, 50, null));
    }
}
