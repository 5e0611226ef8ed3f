package bb;

import com.google.zxing.oned.EAN13Writer;

import zxing.CoreWriter;

public final class j_2 extends CoreWriter {
    public j_2() {
        super(new EAN13Writer());
    }
}
