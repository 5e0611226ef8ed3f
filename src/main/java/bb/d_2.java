package bb;

import com.google.zxing.oned.Code128Writer;

import zxing.CoreWriter;

public final class d_2 extends CoreWriter {
    public d_2() {
        super(new Code128Writer());
    }
}
