package i4;

import com.google.zxing.aztec.AztecWriter;

import zxing.CoreWriter;

public final class d_2 extends CoreWriter {
    public d_2() {
        super(new AztecWriter());
    }
}
