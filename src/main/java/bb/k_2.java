package bb;

import com.google.zxing.oned.EAN8Writer;

import zxing.CoreWriter;

public final class k_2 extends CoreWriter {
    public k_2() {
        super(new EAN8Writer());
    }
}
