package bb;

import com.google.zxing.oned.Code93Writer;

import zxing.CoreWriter;

public final class h_2 extends CoreWriter {
    public h_2() {
        super(new Code93Writer());
    }
}
